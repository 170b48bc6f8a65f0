/*
 * Holds process-wide settings as mutable statics that any code can read or change: the receipt
 * paper size, a font scale, and the printing, simulate and silent switches.
 */
package syleza.cloudpos.presenter;

public class PConstants {
    @Deprecated
    public static Paper paper = Paper.Mid;
    public static final class DisplayScale{
        public static float fontScale=1.0f;
    }
    ////其它不常用的，设置Pager尺寸，宽度，主要是为了对应小票打印的尺寸
    public enum Paper {
        /**
         * mode is simply the number each constant was built with, so Mid.getMode() returns 58 and
         * Mid2.getMode() returns 76.
         */
        Max(80),
        Min(40),
        Mid(58),Mid2(76);
        private final int mode;

        private Paper(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    public static boolean printEnabled = true;

    public static String printerName = "";

    public static boolean simulateMode = false;

    public static boolean silentMode = false;
}

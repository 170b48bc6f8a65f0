/*
 * Mutable holder for one element placed on a label: its position, size, print type, key and value
 * text with optional prefix and suffix, width, height and an in-use flag.
 */
package syleza.cloudpos.presenter.labelprinter;

public class LabelItemParam {
    /**
     * The three accepted values for printType.
     */
    public final static String PRINT_TYPE_BAR = "bar";
    public final static String PRINT_TYPE_TEXT = "text";
    public final static String PRINT_TYPE_BARCODE = "barcode";

    public int printX;
    public int printY;
    public int size;
    public String title;

    /**
     * Expected to hold one of the PRINT_TYPE_ constants above.
     */
    public String printType;
    public String key;
    public String value;
    public boolean isUsing;

    public String prefix;
    public String suffix;

    public int width;
    public int height;

    @Override
    public String toString() {
        // The text leaves out width and height, so they do not appear when this is logged.
        return "LabelPrintParam{" +
                "printX=" + printX +
                ", printY=" + printY +
                ", size=" + size +
                ", title=" + title +
                ", printType='" + printType + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", isUsing=" + isUsing +
                ", prefix='" + prefix + '\'' +
                ", suffix='" + suffix + '\'' +
                '}';
    }
}

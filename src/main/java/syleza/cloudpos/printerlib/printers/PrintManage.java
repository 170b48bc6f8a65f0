/*
 * Accumulates raw printer command bytes through chained calls and turns them into an array with
 * build. The list and the returned instance are static, so all objects share one list. create must
 * be called first, and each create discards the bytes of any builder in progress.
 */
package syleza.cloudpos.printerlib.printers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrintManage {

    private static List<Byte> commands;
    private static PrintManage instance;

    public static PrintManage create() {
        instance = new PrintManage();
        // Without this reset commands is null, and every other method throws NullPointerException.
        commands = new ArrayList<>();
        return instance;
    }

    public byte[] build() {
        Log.d("PrintManage","PrintManage --- setAlignment --> command.size ( ) : " + commands.size());
        byte[] data = new byte[commands.size()];

        for (int i = 0; i < commands.size(); i++) {
            // Copies without clearing the list, so a second build returns the earlier bytes plus
            // any appended since.
            data[i] = commands.get(i);
            Log.d("PrintManage","PrintManage --- setAlignment -->  command.get ( i ) : " + commands.get(i));
            Log.d("PrintManage","PrintManage --- setAlignment -->  data[i] : " + data[i]);
        }
        Log.d("PrintManage","PrintManage --- setAlignment --> data : " + Arrays.toString(data));

        return data;
    }

    /**
     * 设置打印对齐方式
     *
     * @param alignment alignment
     * @return PrintManage
     */
    public PrintManage setAlignment(PrintAlignment alignment) {

        commands.add((byte) 0x1B);
        commands.add((byte) 'a');
        commands.add((byte) alignment.getMode());

        Log.d("PrintManage","PrintManage --- setAlignment --> command : " + commands);
        return instance;
    }

    /**
     * 设置打印字体大小
     *
     * @param size 字符大小参数
     * @return PrintManage
     */
    public PrintManage setCharSize(int size) {

        commands.add((byte) 0x1D);
        commands.add((byte) 0x21);
        // The size is narrowed to one byte, so 256 wraps to 0.
        commands.add((byte) size);
        return instance;
    }

    public enum PrintAlignment {

        /**
         * Each constant's mode is written as the third byte of setAlignment's command.
         */
        Lift(0x00), REATH(0x02), CENTEN(0x01);

        private final int mode;

        PrintAlignment(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }
}

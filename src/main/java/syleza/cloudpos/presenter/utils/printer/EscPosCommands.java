/*
 * Builds raw printer command byte arrays, some of which PrinterService sends through sendRAWData
 * for text styling and the drawer. Each public method returns a new array per call. qrCode chains
 * four private builders into one stream in a fixed order: module size, error correction, data,
 * then the print step. That order means the settings and data reach the printer before the command
 * that prints them.
 */
package syleza.cloudpos.presenter.utils.printer;

import java.io.ByteArrayOutputStream;

public class EscPosCommands {

    public static byte[] qrCode(String data, int modulesize, int errorlevel) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(byte[]) is declared with IOException, which forces this
        // catch; on failure the bytes written so far are still returned.
        try {

            bo.write(qrModuleSize(modulesize));
            bo.write(qrErrorCorrection(errorlevel));
            bo.write(qrDataCommand(data));
            bo.write(qrPrintHeader(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bo.toByteArray();
    }

    private static byte[] qrModuleSize(int modulesize) {
        byte[] buf = new byte[8];
        buf[0] = 29;
        buf[1] = 40;
        buf[2] = 107;
        buf[3] = 3;
        buf[4] = 0;
        buf[5] = 49;
        buf[6] = 67;
        // The int is narrowed to one byte, so values above 255 wrap, for example 256 becomes 0.
        buf[7] = (byte) modulesize;
        return buf;
    }

    private static byte[] qrErrorCorrection(int errorlevel) {
        byte[] buf = new byte[8];
        buf[0] = 29;
        buf[1] = 40;
        buf[2] = 107;
        buf[3] = 3;
        buf[4] = 0;
        buf[5] = 49;
        buf[6] = 69;
        // The level is added to 48, so errorlevel 0 yields 48 and errorlevel 1 yields 49.
        buf[7] = (byte) (48 + errorlevel);
        return buf;
    }

    private static byte[] qrPrintHeader(boolean isFeed) {
        // With isFeed true one extra byte, 10, follows the eight-byte command, giving a nine-byte
        // array; qrCode always passes true.
        int h_offset = (isFeed) ? 1 : 0;
        byte[] buf = new byte[8 + h_offset];
        int i = 0;
        buf[(i++)] = 29;
        buf[(i++)] = 40;
        buf[(i++)] = 107;
        buf[(i++)] = 3;
        buf[(i++)] = 0;
        buf[(i++)] = 49;
        buf[(i++)] = 81;
        buf[(i++)] = 48;
        if (isFeed) {
            buf[(i++)] = 10;
        }
        return buf;
    }

    private static byte[] qrDataCommand(String data) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            // If GB18030 is unsupported, getBytes throws before any write and an empty array is
            // returned.
            byte[] str = data.getBytes("GB18030");
            // The length field counts the encoded data plus three, so for "abc" pl is 6.
            int pl = str.length + 3;
            if (pl > 7092) {
                pl = 7092;
            }
            bo.write(29);
            bo.write(40);
            bo.write(107);
            // pl is written low byte first, then high byte: pl = 300 gives 44 then 1.
            bo.write((byte) pl);
            bo.write((byte) (pl >> 8));
            bo.write(49);
            bo.write(80);
            bo.write(48);
            // Copies data bytes until either the encoded length or pl is reached, whichever comes
            // first.
            for (int i = 0; (i < str.length) && (i < pl); i++) {
                bo.write(str[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bo.toByteArray();
    }

    /**
     * Each of these returns a new array, so a caller may modify the result without affecting later
     * calls.
     */
    public static byte[] cutPaper() {
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 29;
        arrayOfByte[1] = 86;
        arrayOfByte[2] = 1;
        return arrayOfByte;
    }

    /**
     * boldOn and boldOff differ only in the last byte, and underlineOn and underlineOff follow the
     * same pattern.
     */
    public static byte[] boldOn() {
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 27;
        arrayOfByte[1] = 69;
        arrayOfByte[2] = 15;
        return arrayOfByte;
    }

    public static byte[] boldOff() {
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 27;
        arrayOfByte[1] = 69;
        arrayOfByte[2] = 0;
        return arrayOfByte;
    }

    public static byte[] underlineOn() {
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 27;
        arrayOfByte[1] = 45;
        arrayOfByte[2] = 1;
        return arrayOfByte;
    }

    public static byte[] underlineOff() {
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 27;
        arrayOfByte[1] = 45;
        arrayOfByte[2] = 0;
        return arrayOfByte;
    }

    public static byte[] drawerKick() {
        byte[] arrayOfByte = new byte[5];
        arrayOfByte[0] = 16;
        arrayOfByte[1] = 20;
        arrayOfByte[2] = 0;
        arrayOfByte[3] = 0;
        arrayOfByte[4] = 0;
        return arrayOfByte;
    }
}

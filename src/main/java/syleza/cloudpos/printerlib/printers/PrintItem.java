/*
 * Describes one entry of a print list: its text plus size, centering, and flags marking it as a
 * barcode, image or QR code. For images and QR codes the text field holds the payload and textSize
 * holds the image or code size, so a consumer must read the flags before deciding how to use those
 * fields.
 */
package syleza.cloudpos.printerlib.printers;

import java.io.Serializable;

public class PrintItem implements Serializable {
    public String  text;
    /**
     * The one-argument constructor keeps this 18 and leaves the item left-aligned.
     */
    public int     textSize = 18;
    public boolean textCenter = false;
    public boolean isBarcode = false;
    public boolean isImage = false;
    public boolean isQrCode = false;

    public PrintItem(String text) {
        this.text = text;
    }

    public PrintItem(String text,int textSize){
        this(text, textSize, false);
    }


    public PrintItem(String text, int textSize, boolean textCenter){
        this.text = text;
        this.textSize = textSize;
        this.textCenter = textCenter;
    }

    public PrintItem(String text, int textSize, boolean textCenter, boolean isBarcode){
        this(text, textSize, textCenter);
        this.isBarcode = isBarcode;
    }

    /**
     * Argument order, not just types, selects the constructor: (text, true, 24) marks a barcode,
     * while (text, 24, true) centers plain text.
     */
    public PrintItem(String text,boolean isBarcode,int textSize){
        this(text,textSize);
        this.isBarcode = isBarcode;
    }

    public PrintItem(String text,boolean isBarcode,boolean isImage,int textSize){
        this(text,textSize);
        this.isBarcode = isBarcode;
        this.isImage = isImage;
    }

    /**
     * Sets only its own flag; isBarcode and isQrCode keep their earlier values.
     */
    public void setImage(String image, int imageSize){
        isImage = true;
        text = image;
        textSize = imageSize;
    }

    public void setQrCode(String qrcode, int QrSize){
        isQrCode = true;
        text = qrcode;
        textSize = QrSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public boolean getTextCenter() {
        return textCenter;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isBarcode(){
        return isBarcode;
    }

    public boolean isImage(){
        return isImage;
    }

    public boolean isQrCode(){
        return isQrCode;
    }

    @Override
    public String toString() {
        // The flags are left out, so a barcode item and a text item with equal fields produce the
        // same string.
        return "PrintItem{" +
                "text='" + text + '\'' +
                ", textSize=" + textSize +
                ", textCenter=" + textCenter +
                '}';
    }
}

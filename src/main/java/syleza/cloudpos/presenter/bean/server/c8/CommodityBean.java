/*
 * Maps one commodity line of a server order from JSON, with Gson binding each short key to a field
 * through @SerializedName. Every field starts as an empty string, so any key missing from the JSON
 * leaves "" behind. Most getters return the raw text, but price and subtotal are parsed and
 * reformatted to two decimals and the quantity is cut at its decimal point. toString prints the
 * raw stored strings, not the formatted getter results.
 */
package syleza.cloudpos.presenter.bean.server.c8;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class CommodityBean implements Serializable {

    @SerializedName("xh")
    private String xh = "";

    @SerializedName("mc")
    private String name = "";

    /**
     * Kept as text from the JSON and converted to a number only when getPrice is called.
     */
    @SerializedName("dj_hs")
    private String price = "";

    @SerializedName("je_ys")
    private String subtotal = "";

    /**
     * Quantity kept as text; getSum strips any fractional part from it.
     */
    @SerializedName("sl")
    private String sum = "";

    /**
     * Gson fills this field from the JSON key "bm".
     */
    @SerializedName("bm")
    private String number = "";

    @SerializedName("je_yh")
    private String je_yh = "";

    @SerializedName("barcode")
    private String barcode = "";

    @SerializedName("jldw")
    private String unit = "";

    public CommodityBean() {
    }

    public String getBarcode() {
        return barcode;
    }

    public String getJe_yh() {
        return je_yh;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        // Parses the stored text and formats it with two decimals using half-up rounding, for
        // example "12.5" gives "12.50" and "3.456" gives "3.46"; an empty or non-numeric value
        // makes Double.parseDouble throw NumberFormatException.
        double dj = Double.parseDouble(price);
        // Uses the device's default locale, so in some locales the decimal separator comes out as
        // a comma, such as "12,50".
        String format = String.format(Locale.getDefault(), "%.2f", dj);
        return format;
    }

    public String getSubtotal() {
        // Works the same way as getPrice: "7" gives "7.00", and "" throws NumberFormatException.
        double subTotal = Double.parseDouble(subtotal);
        String format = String.format(Locale.getDefault(), "%.2f", subTotal);
        return format;
    }

    public String getSum() {
        // Truncates rather than rounds: "2.000" gives "2", "1.9" gives "1", and ".5" gives an
        // empty string.
        int index = sum.indexOf(".");
        // no decimal point: the value is already an integer
        if (index < 0) {
            return sum;
        }
        String substring = sum.substring(0,index);
        return substring;
    }

    public String getUnit() {
        return unit;
    }

    public String getXh() {
        return xh;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setJe_yh(String je_yh) {
        this.je_yh = je_yh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    /**
     * Shows the stored field values, so price and sum appear unformatted here.
     */
    @Override
    public String toString() {
        return "CommodityBean{" +
                "xh='" + xh + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", subtotal='" + subtotal + '\'' +
                ", sum='" + sum + '\'' +
                ", sl='" + number + '\'' +
                ", je_yh='" + je_yh + '\'' +
                ", barcode='" + barcode + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}

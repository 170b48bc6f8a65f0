/*
 * Holds a barcode string with its weight, price, money, style length and decimal counts as public
 * fields, and computes nothing itself. The strings start null and the numbers start at 0 until a
 * caller assigns them.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

public class WeightBarcodeAnalysisBean {

    public String goodsBarcode;

    public int styleLength;

    public double weight;

    public double price;

    public double money;

    /**
     * priceDecimal, quantityDecimal, moneyDecimal and barcodeLost have no getters or setters, so
     * callers read and write these fields directly.
     */
    public int priceDecimal;

    public int quantityDecimal;

    public int moneyDecimal;

    public double barcodeLost;

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public double getMoney() {
        return money;
    }

    public double getPrice() {
        return price;
    }

    public int getStyleLength() {
        return styleLength;
    }

    public double getWeight() {
        return weight;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStyleLength(int styleLength) {
        this.styleLength = styleLength;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Prints every field except barcodeLost, so a value kept there never appears in this output.
     */
    @Override
    public String toString() {
        return "WeightBarcodeAnalysisBean{" +
                "goodsBarcode='" + goodsBarcode + '\'' +
                ", styleLength=" + styleLength +
                ", weight=" + weight +
                ", price=" + price +
                ", money=" + money +
                ", priceDecimal=" + priceDecimal +
                ", quantityDecimal=" + quantityDecimal +
                ", moneyDecimal=" + moneyDecimal +
                '}';
    }
}

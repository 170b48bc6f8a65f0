/*
 * Mutable holder for a label printer's name, dot value and in-use flag. The fields are public and
 * also reached through getters and setters, so both paths read and write the same state.
 */
package syleza.cloudpos.presenter.labelprinter;

public class LabelPrinterModel {

    public int dots;

    public boolean isUsing;

    public String name;

    public int getDots() {
        return dots;
    }

    public String getName() {
        return name;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setDots(int dots) {
        this.dots = dots;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the isUsing field that the isUsing() getter returns.
     */
    public void setUsing(boolean using) {
        isUsing = using;
    }

    @Override
    public String toString() {
        return "LabelPrinterModel{" +
                "name='" + name + '\'' +
                ", dots=" + dots +
                ", isUsing=" + isUsing +
                '}';
    }
}

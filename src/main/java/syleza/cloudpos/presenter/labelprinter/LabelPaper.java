/*
 * Mutable holder for one label paper layout: its name, spacing, number, size, in-use flag and the
 * list of elements printed on it.
 */
package syleza.cloudpos.presenter.labelprinter;

import java.util.List;

public class LabelPaper {
    public String name;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int number;
    public int width;
    public int height;
    public boolean isUsing;

    /**
     * The field has the same name as its element type; Java keeps field and type names apart, so
     * both resolve.
     */
    public List<LabelItemParam> LabelItemParam;

    @Override
    public String toString() {
        // `number` is printed under the key "sl" in this text.
        return "LabelPaper{" +
                "name=" + name +
                ", horizontalSpacing=" + horizontalSpacing +
                ", verticalSpacing=" + verticalSpacing +
                ", sl=" + number +
                ", width=" + width +
                ", height=" + height +
                ", isUsing=" + isUsing +
                ", LabelPrintParams=" + LabelItemParam +
                '}';
    }
}

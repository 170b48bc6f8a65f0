/*
 * Describes one labelled field on a layout: its position, size, font, alignment, tab order and
 * label text, plus a public localValue. It is Serializable, and every layout property has a getter
 * and a setter named after its capitalized field.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

public class DesignFileBean implements Serializable {

    /**
     * Angle : 0
     * Border : False
     * FontFamily : 微软雅黑
     * FontSize : 12
     * FontStyle : Regular
     * Height : 19
     * LabelField : 单据密
     * LabelName : 单据编码
     * TabIndex : 43
     * TextAlign : TopCenter
     * Width : 97
     * X : 60
     * Y : 0
     */
    private String Angle;
    /**
     * Kept as a String, matching the sample value False in the comment above, so it must be
     * compared as text rather than read as a boolean.
     */
    private String Border;
    private String FontFamily;
    /**
     * FontSize, Height, TabIndex, Width, X and Y are ints, so they default to 0 when absent, while
     * the String properties default to null.
     */
    private int FontSize;
    private String FontStyle;
    private int Height;
    private String LabelField;
    private String LabelName;
    private int TabIndex;
    private String TextAlign;
    private int Width;
    private int X;
    private int Y;
    /**
     * Public with no getter or setter, unlike every other field, and absent from the sample above.
     */
    public String localValue;

    public String getAngle() {
        return Angle;
    }

    /**
     * The setter parameters reuse the capitalized field names, so this. is required to reach the
     * field; without it the assignment would only set the parameter.
     */
    public void setAngle(String Angle) {
        this.Angle = Angle;
    }

    public String getBorder() {
        return Border;
    }

    public void setBorder(String Border) {
        this.Border = Border;
    }

    public String getFontFamily() {
        return FontFamily;
    }

    public void setFontFamily(String FontFamily) {
        this.FontFamily = FontFamily;
    }

    public int getFontSize() {
        return FontSize;
    }

    public void setFontSize(int FontSize) {
        this.FontSize = FontSize;
    }

    public String getFontStyle() {
        return FontStyle;
    }

    public void setFontStyle(String FontStyle) {
        this.FontStyle = FontStyle;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public String getLabelField() {
        return LabelField;
    }

    public void setLabelField(String LabelField) {
        this.LabelField = LabelField;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    public int getTabIndex() {
        return TabIndex;
    }

    public void setTabIndex(int TabIndex) {
        this.TabIndex = TabIndex;
    }

    public String getTextAlign() {
        return TextAlign;
    }

    public void setTextAlign(String TextAlign) {
        this.TextAlign = TextAlign;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }

    public int getX() {
        return X;
    }

    public void setX(int X) {
        this.X = X;
    }

    public int getY() {
        return Y;
    }

    public void setY(int Y) {
        this.Y = Y;
    }
}

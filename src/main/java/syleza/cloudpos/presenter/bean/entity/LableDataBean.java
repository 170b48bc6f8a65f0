/*
 * Describes one label template: code, name, order, default flag, type, page size, a unit factor, a
 * grid of columns and rows with spacing and margins, a design file and printer fields. Every
 * value, numeric ones included, is a String, so callers must parse the values before laying
 * anything out. The accessors are plain and do no validation.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

public class LableDataBean implements Serializable {

    /**
     * ID : cbc882e7e130272203f6436bcf4f8fc4
     * Bm : 01
     * Name : 通用标签
     * Xh : 1
     * Flag_default : 1
     * Bm_labeltype : 01
     * Height : 35
     * Width : 50
     * UnitConvert : 10
     * Column_num : 1
     * Row_num : 1
     * Column_spacing : 0
     * Row_spacing : 0
     * Left_margin : 0
     * Right_margin : 0
     * Top_margin : 0
     * Bottom_margin : 0
     * Designfile : 标签设计文件(XML)
     */

    private String ID;
    /**
     * Field names keep the capitalised form of the keys in the sample above.
     */
    private String Bm;
    private String Name;
    private String Xh;
    /**
     * The default flag is held as text; the sample holds "1", so checking it against 1 needs a
     * string comparison or parsing.
     */
    private String Flag_default;
    private String Bm_labeltype;
    /**
     * Height and Width are Strings such as "35" and "50" in the sample; parsing them with
     * Integer.parseInt throws NumberFormatException on blank or non-numeric text.
     */
    private String Height;
    private String Width;
    /**
     * The sample holds "10" here; this class applies the value nowhere itself.
     */
    private String UnitConvert;
    /**
     * Column and row counts default to null; the sample grid is one by one with zero spacing.
     */
    private String Column_num;
    private String Row_num;
    private String Column_spacing;
    private String Row_spacing;
    /**
     * All four margins are "0" in the sample and, like the rest, are unchecked strings.
     */
    private String Left_margin;
    private String Right_margin;
    private String Top_margin;
    private String Bottom_margin;
    private String Designfile;
    /**
     * The printer name and file have no sample value and are set only through their setters.
     */
    private String Printername;
    private String Printfile;

    /**
     * Getters and setters follow alphabetical order rather than field order; each returns or
     * stores its field as is.
     */
    public String getBm() {
        return Bm;
    }

    public String getBm_labeltype() {
        return Bm_labeltype;
    }

    public String getBottom_margin() {
        return Bottom_margin;
    }

    public String getColumn_num() {
        return Column_num;
    }

    public String getColumn_spacing() {
        return Column_spacing;
    }

    public String getDesignfile() {
        return Designfile;
    }

    public String getFlag_default() {
        return Flag_default;
    }

    public String getHeight() {
        return Height;
    }

    /**
     * getID keeps the upper-case name of its field.
     */
    public String getID() {
        return ID;
    }

    public String getLeft_margin() {
        return Left_margin;
    }

    public String getName() {
        return Name;
    }

    public String getPrintername() {
        return Printername;
    }

    public String getPrintfile() {
        return Printfile;
    }

    public String getRight_margin() {
        return Right_margin;
    }

    public String getRow_num() {
        return Row_num;
    }

    public String getRow_spacing() {
        return Row_spacing;
    }

    public String getTop_margin() {
        return Top_margin;
    }

    public String getUnitConvert() {
        return UnitConvert;
    }

    public String getWidth() {
        return Width;
    }

    public String getXh() {
        return Xh;
    }

    public void setBm(String Bm) {
        this.Bm = Bm;
    }

    public void setBm_labeltype(String Bm_labeltype) {
        this.Bm_labeltype = Bm_labeltype;
    }

    public void setBottom_margin(String Bottom_margin) {
        this.Bottom_margin = Bottom_margin;
    }

    public void setColumn_num(String Column_num) {
        this.Column_num = Column_num;
    }

    public void setColumn_spacing(String Column_spacing) {
        this.Column_spacing = Column_spacing;
    }

    public void setDesignfile(String Designfile) {
        this.Designfile = Designfile;
    }

    public void setFlag_default(String Flag_default) {
        this.Flag_default = Flag_default;
    }

    public void setHeight(String Height) {
        this.Height = Height;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLeft_margin(String Left_margin) {
        this.Left_margin = Left_margin;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPrintername(String Printername) {
        this.Printername = Printername;
    }

    public void setPrintfile(String Printfile) {
        this.Printfile = Printfile;
    }

    public void setRight_margin(String Right_margin) {
        this.Right_margin = Right_margin;
    }

    public void setRow_num(String Row_num) {
        this.Row_num = Row_num;
    }

    public void setRow_spacing(String Row_spacing) {
        this.Row_spacing = Row_spacing;
    }

    public void setTop_margin(String Top_margin) {
        this.Top_margin = Top_margin;
    }

    public void setUnitConvert(String UnitConvert) {
        this.UnitConvert = UnitConvert;
    }

    public void setWidth(String Width) {
        this.Width = Width;
    }

    public void setXh(String Xh) {
        this.Xh = Xh;
    }
}

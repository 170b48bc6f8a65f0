/*
 * Extends the label template with a list of design entries, adding one field with a getter and
 * setter on top of every inherited value.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：挂标签的entity类
 */

public class LableDataBean2 extends LableDataBean implements Serializable {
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
     * Designfile :
     * DesignFileBeanList : [{"canvasSize":{"Width":"100","Height":"55"},"textList":[{"name":"name","isBold":true,"size":"0","x":"390","y":"0","isBarCode":false,"text":"","isPrice":false},{"name":"money","isBold":true,"size":"0","x":"0","y":"0","isBarCode":false,"text":"","isPrice":true},{"name":"yxq","isBold":true,"size":"0","x":"190","y":"355","isBarCode":false,"text":"","isPrice":false},{"name":"storeName","isBold":true,"size":"0","x":"390","y":"355","isBarCode":false,"text":"","isPrice":false},{"name":"gg","isBold":true,"size":"0","x":"190","y":"0","isBarCode":false,"text":"","isPrice":false},{"name":"用符号  %$@  替换的编号","isBold":false,"size":"1","x":"50","y":"50","isBarCode":true,"text":"","isPrice":false}]}]
     * Printername :
     * Printfile :
     */

    private List<DesignFileBean> designFileBeanList;

    /**
     * Returns the stored list itself, which is null until set, so changes made through it show in
     * this bean.
     */
    public List<DesignFileBean> getDesignFileBeanList() {
        return designFileBeanList;
    }

    /**
     * Stores the given reference as is; the sample above shows one entry with a canvas size and
     * six text items, one marked as a barcode and one as a price.
     */
    public void setDesignFileBeanList(List<DesignFileBean> designFileBeanList) {
        this.designFileBeanList = designFileBeanList;
    }
}

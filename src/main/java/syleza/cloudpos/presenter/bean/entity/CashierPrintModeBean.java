/*
 * Holds two string lists, list and textSize, both null until set; the getters return the stored
 * list itself, so changes made through it affect this bean.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.util.List;

public class CashierPrintModeBean {

    private List<String> list;

    private List<String> textSize;

    public List<String> getList() {
        return list;
    }

    public List<String> getTextSize() {
        return textSize;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setTextSize(List<String> textSize) {
        this.textSize = textSize;
    }
}

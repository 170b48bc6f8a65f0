/*
 * Generic serializable item for a selection dialog: a checked flag, display strings, an id, an
 * icon id and srcBean, the typed source object it was built from. The three-argument constructor
 * sets only isChecked, itemName and id, and leaves the other fields null or zero.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * 选择对话框的的实体bean，可重写实现
 */
public class SelectedDialogBean<T> implements Serializable {
    public boolean isChecked;
    public String itemName;
    public String id;
    public  String title2;
    public  String title3;
    public  String title4;
    public  String firstLetter;
    /**
     * When this bean is serialized, a non-null srcBean must itself be Serializable, or writeObject
     * throws NotSerializableException.
     */
    public  T srcBean;
    public int iconId;

    public SelectedDialogBean() {

    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    @Override
    public String toString() {
        return "SelectedDialogBean{" +
                "isChecked=" + isChecked +
                ", itemName='" + itemName + '\'' +
                ", id='" + id + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", title4='" + title4 + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", srcBean=" + srcBean +
                ", iconId=" + iconId +
                '}';
    }

    public SelectedDialogBean(boolean isChecked, String itemName, String id) {
        this.isChecked = isChecked;
        this.itemName = itemName;
        this.id = id;
    }
}

package syleza.cloudpos.presenter.bean.entity;

import java.util.ArrayList;

/**
 * Pairs a header string with a list of SelectedDialogBean items. The list is stored and returned
 * as the same reference, so any change made through getChildren is seen by every holder of that
 * list.
 */
public class SelectedGroupEntity{
    private String header;
    private ArrayList<SelectedDialogBean> children;

    public SelectedGroupEntity(String header, ArrayList<SelectedDialogBean> children) {
        this.header = header;
        this.children = children;
    }

    public ArrayList<SelectedDialogBean> getChildren() {
        return children;
    }

    public String getHeader() {
        return header;
    }

    public void setChildren(ArrayList<SelectedDialogBean> children) {
        this.children = children;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}

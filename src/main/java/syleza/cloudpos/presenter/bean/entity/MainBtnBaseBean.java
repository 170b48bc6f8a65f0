/*
 * Holds the tag and selected state shared by menu buttons, through public fields and matching
 * accessors.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 描述：状态栏基本信息
 */

public class MainBtnBaseBean {

	public String tag;//按钮标识,可用于页面判断,也可用做标识唯一性
	public boolean isSelected;//是否被选中

	public String getTag() {
		return tag;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}

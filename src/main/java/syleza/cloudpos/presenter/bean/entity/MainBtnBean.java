/*
 * Describes one menu button: its name, fragment id and class name, icon resource, permission name,
 * and flags for navigation, dialog use and size, on top of the inherited tag and selection state.
 * Fields are public, and only some have accessors. clone returns an independent shallow copy.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 描述：Btn所包含信息的bean
 */

public class MainBtnBean extends MainBtnBaseBean implements Cloneable {
	
	public String name;
	public int fragmentId;//fragment 的唯一ID,也可添加到tag中
	public String className;//fragment的全名(启动dialog的话,只有className)
	public boolean isMainFragment;//是否是mainFragment
	public int imgResource;//在menu中显示使用的图片位置
	public String permissionName;//通过权限名称判断是否显示该按钮
	/**
	 * isNeededIntent, isDialog and otherInfo have no accessors and are set directly.
	 */
	public boolean isNeededIntent;//是否需要跳转
	public boolean isDialog; // 是否跳转方式是dialog
	public String otherInfo; // 其它信息
	public boolean isSmall; // 是否是小按钮


	/**
	 * This getter is named getIsSmall, unlike the is-prefixed isMainFragment, and setIsSmall is
	 * its pair.
	 */
	public boolean getIsSmall() {
		return isSmall;
	}

	public boolean isMainFragment() {
		return isMainFragment;
	}

	public String getClassName() {
		return className;
	}

	public int getFragmentId() {
		return fragmentId;
	}

	public int getImgResource() {
		return imgResource;
	}

	public String getName() {
		return name;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setFragmentId(int fragmentId) {
		this.fragmentId = fragmentId;
	}

	public void setImgResource(int imgResource) {
		this.imgResource = imgResource;
	}

	public void setIsSmall(boolean is_small) {
		isSmall = is_small;
	}

	public void setMainFragment(boolean mainFragment) {
		isMainFragment = mainFragment;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	@Override
	public String toString() {
		// Includes the inherited tag and isSelected, and prints otherInfo without quotes.
		return "MainBtnBean{" +
				"name='" + name + '\'' +
				", fragmentId=" + fragmentId +
				", className='" + className + '\'' +
				", isMainFragment=" + isMainFragment +
				", imgResource=" + imgResource +
				", permissionName='" + permissionName + '\'' +
				", isNeededIntent=" + isNeededIntent +
				", isDialog=" + isDialog +
				", isSmall=" + isSmall +
				", tag='" + tag + '\'' +
				", isSelected=" + isSelected +
				", otherInfo=" + otherInfo +
				'}';
	}

	@Override
	public MainBtnBean clone() {
		MainBtnBean btnBean;
		try {
			// Object.clone copies every field shallowly; this class implements Cloneable, so the
			// call does not throw here and the catch branch is only a fallback.
			btnBean = (MainBtnBean) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			// The fallback builds a new bean and copies each field by hand, inherited tag and
			// isSelected included; any field added later needs a line here too.
			btnBean = new MainBtnBean();
			btnBean.isSelected = this.isSelected;
			btnBean.otherInfo = this.otherInfo;
			btnBean.tag = this.tag;
			btnBean.name = this.name;
			btnBean.fragmentId = this.fragmentId;
			btnBean.className = this.className;
			btnBean.isMainFragment = this.isMainFragment;
			btnBean.imgResource = this.imgResource;
			btnBean.permissionName = this.permissionName;
			btnBean.isNeededIntent = this.isNeededIntent;
			btnBean.isDialog = this.isDialog;
			btnBean.isSmall = this.isSmall;
		}
		return btnBean;
	}
}

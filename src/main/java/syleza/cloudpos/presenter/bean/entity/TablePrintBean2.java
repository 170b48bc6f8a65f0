/*
 * Extends TablePrintBean with one private LableDataBean2, which has a getter and setter and is
 * null until set.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * @ClassName: TablePrintBean2
 */
public class TablePrintBean2 extends TablePrintBean implements Serializable {
	
	private LableDataBean2  lableDataBean2;

	public LableDataBean2 getLableDataBean2() {
		return lableDataBean2;
	}

	public void setLableDataBean2(LableDataBean2 lableDataBean2) {
		this.lableDataBean2 = lableDataBean2;
	}
	
	
	
}

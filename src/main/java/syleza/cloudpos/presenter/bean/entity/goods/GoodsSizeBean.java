/*
 * Serializable, cloneable holder for one goods size record, carrying size and size-group ids and
 * names, a sort order, a delete flag and a selection flag. clone gives a field-by-field copy that
 * callers in the package or subclasses can change independently.
 */
package syleza.cloudpos.presenter.bean.entity.goods;

import java.io.Serializable;

public class GoodsSizeBean implements Serializable,Cloneable {

	public boolean isSelected;
	public String bm;

	public int flag_delete;
	public String id;
	public String id_create;
	public String id_masteruser;
	public String id_size;
	public String id_sizefl;
	public String mc_size;
	public String mc_sizefl;
	public String rq_create;
	public int sort_id_size;
	public String mc;

	/**
	 * Object.clone makes a shallow copy. Every field is a primitive or a String, so the copy's
	 * values equal the source's, and later assignments on either object do not affect the other.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		// Lists all thirteen fields in declaration order.
		return "GoodsSizeBean{" +
				"isSelected=" + isSelected +
				", bm='" + bm + '\'' +
				", flag_delete=" + flag_delete +
				", id='" + id + '\'' +
				", id_create='" + id_create + '\'' +
				", id_masteruser='" + id_masteruser + '\'' +
				", id_size='" + id_size + '\'' +
				", id_sizefl='" + id_sizefl + '\'' +
				", mc_size='" + mc_size + '\'' +
				", mc_sizefl='" + mc_sizefl + '\'' +
				", rq_create='" + rq_create + '\'' +
				", sort_id_size=" + sort_id_size +
				", mc='" + mc + '\'' +
				'}';
	}
}

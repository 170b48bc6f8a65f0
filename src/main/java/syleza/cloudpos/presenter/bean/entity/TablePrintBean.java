/*
 * Serializable record for a stored print label: delete and state flags, several id strings, a
 * label data string, a label name and a creation date string. Every field is private and has a
 * plain getter and setter, with no validation anywhere.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * @ClassName: TablePrintBean
 */
public class TablePrintBean implements Serializable {
	/**
	 * Both flags are ints that default to 0 when unset, so an unset flag_state reads as 0 and not
	 * as the 1 shown in the sample.
	 */
	private int    flag_delete;// 0,
	private int    flag_state; // 1,
	private String id;
	private String id_create;
	private String id_masteruser;
	private String id_shop;
	private String label_data;
	private String label_mc;
	/**
	 * Kept as a raw string and never parsed here, so no date format is enforced.
	 */
	private String rq_create;// "2020-05-21 17:20:27"
	public int getFlag_delete() {
		return flag_delete;
	}
	public int getFlag_state() {
		return flag_state;
	}
	public String getId() {
		return id;
	}
	public String getId_create() {
		return id_create;
	}
	public String getId_masteruser() {
		return id_masteruser;
	}
	public String getId_shop() {
		return id_shop;
	}
	/**
	 * 现在的重新组合的数据结构,就两个参数，用这些标识直接，表示区分，所以就多出这些符号
	 */
	public String getLabel_data() {
		return label_data;
	}
	public String getLabel_mc() {
		return label_mc;
	}
	public String getRq_create() {
		return rq_create;
	}
	public void setFlag_delete(int flag_delete) {
		this.flag_delete = flag_delete;
	}
	public void setFlag_state(int flag_state) {
		this.flag_state = flag_state;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setId_create(String id_create) {
		this.id_create = id_create;
	}
	public void setId_masteruser(String id_masteruser) {
		this.id_masteruser = id_masteruser;
	}
	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}
	public void setLabel_data(String label_data) {
		this.label_data = label_data;
	}
	public void setLabel_mc(String label_mc) {
		this.label_mc = label_mc;
	}
	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}
	
	
}

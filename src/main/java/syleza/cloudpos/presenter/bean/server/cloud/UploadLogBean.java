/*
 * Describes one uploaded log: its type; its begin, end, creation and upload times as strings; the
 * shop, master user and cashier machine it came from; its file path; and its delete and state
 * flags. It also carries shop name, MAC, OS, computer and user name. Fields are private and
 * accessed only through plain getters and setters, so an instance is filled field by field and can
 * be serialized as a whole.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

/**
 * 上传日志的实体类
 * 
 */
public class UploadLogBean implements Serializable {
	/**
	 * id stays null until set, like every string field here.
	 */
	private String id;// 日志ID
	private String rz_lx;// 日志类型
	/**
	 * All timestamps are plain strings, and nothing here parses or orders them, so a begin time
	 * may be set after the end time without error.
	 */
	private String rq_begin;// 日志开始时间
	private String rq_end;// 日志完成时间
	private String rq_create;// 日志生成时间
	private String rq_upload;// 日志上传时间
	private String id_shop; // 收银所在的店铺ID
	private String id_masteruser; // 主账户ID
	private String id_computer; // 收银机ID
	private String file_path; // 文件所在路径
	/**
	 * Stored as a long, but setNlast takes an int, so values set through it are widened and stay
	 * within int range.
	 */
	private long nlast;	// 数据内容行总栏数
	/**
	 * Both flags are ints that read 0 until set, and this class gives no meaning to their values.
	 */
	private int flag_delete;	// 删除标识
	private int flag_state;		// 上传日志的服务端处理状态
	
	private String shop_name;
	private String mac;
	private String os;
	private String computer;
	private String username;

	public String getComputer() {
		return computer;
	}

	public String getFile_path() {
		return file_path;
	}

	public int getFlag_delete() {
		return flag_delete;
	}

	public int getFlag_state() {
		return flag_state;
	}

	public String getId() {
		return id;
	}

	public String getId_computer() {
		return id_computer;
	}

	public String getId_masteruser() {
		return id_masteruser;
	}

	public String getId_shop() {
		return id_shop;
	}

	public String getMac() {
		return mac;
	}

	public long getNlast() {
		return nlast;
	}

	public String getOs() {
		return os;
	}

	public String getRq_begin() {
		return rq_begin;
	}

	public String getRq_create() {
		return rq_create;
	}

	public String getRq_end() {
		return rq_end;
	}

	public String getRq_upload() {
		return rq_upload;
	}

	public String getRz_lx() {
		return rz_lx;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getUsername() {
		return username;
	}

	public void setComputer(String computer) {
		this.computer = computer;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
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

	public void setId_computer(String id_computer) {
		this.id_computer = id_computer;
	}

	public void setId_masteruser(String id_masteruser) {
		this.id_masteruser = id_masteruser;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setNlast(int nlast) {
		this.nlast = nlast;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setRq_begin(String rq_begin) {
		this.rq_begin = rq_begin;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setRq_end(String rq_end) {
		this.rq_end = rq_end;
	}

	public void setRq_upload(String rq_upload) {
		this.rq_upload = rq_upload;
	}

	public void setRz_lx(String rz_lx) {
		this.rz_lx = rz_lx;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}

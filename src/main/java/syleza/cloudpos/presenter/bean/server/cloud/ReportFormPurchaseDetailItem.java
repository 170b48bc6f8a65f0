/*
 * Holds one row of a store purchase detail report. Document, product, supplier and store
 * identifiers are strings, while purchase, return and total quantities and amounts are doubles.
 * Every field is private and is read or written only through its plain getter and setter, so a row
 * starts empty and is filled field by field. The class is serializable, and the fixed
 * serialVersionUID ties its serialized form to that number.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

/**
 * 进销存报表 > 门店进货明细表
 */
public class ReportFormPurchaseDetailItem implements Serializable{

	/**
	 * Deserialization checks this number against the class, so changing it makes rows serialized
	 * earlier fail to load.
	 */
	private static final long serialVersionUID = 708480738287053239L;
	
	/**
	 * This is a primitive int, so a row whose number was never set reads as 0.
	 */
	private int rowno;	// 行号
	private String rq; 	// 日期
	private String mc_djlx;	 // 单据类型
	private String dh;	 // 单据号
	private String bm;	 // 编码（商品编码）
	private String id_shopsp;	 // 店内商品ID
	private String id_gys;	 // 供应商ID
	/**
	 * The quantity and amount doubles default to 0.0, so an unset value cannot be told apart from
	 * a real zero.
	 */
	private double dj_jh_avg;	// 采购方_进货的平均单价
	private double sl_jh;	 // 采购方_进货的数量
	private double sl_th;	 // 采购方_退货的数量
	/**
	 * Totals are stored as given. Nothing in this class derives them from the purchase and return
	 * fields, so setting sl_jh or sl_th leaves sl_total unchanged.
	 */
	private double sl_total;	 // 采购方_总的数量
	private double je_jh;	 // 采购方_进货的金额
	private double je_th;	 // 采购方_退货的金额
	private double je_total;	 // 采购方_总的金额
	/**
	 * String fields stay null until set.
	 */
	private String bz;	 // 备注
	private String barcode;	 // 条形码
	private String dw;	 // 单位
	private String id_shop;	 // 门店ID
	private String mc_shop;	 // 门店名称
	private String mc_spfl;	 // 分类名称
	private String mc_sp;	 // 商品名称
	private String bm_djlx;

	public String getBarcode() {
		return barcode;
	}

	public String getBm() {
		return bm;
	}
	
	public String getBm_djlx() {
		return bm_djlx;
	}

	public String getBz() {
		return bz;
	}

	public String getDh() {
		return dh;
	}

	public double getDj_jh_avg() {
		return dj_jh_avg;
	}

	public String getDw() {
		return dw;
	}

	public String getId_gys() {
		return id_gys;
	}

	public String getId_shop() {
		return id_shop;
	}

	public String getId_shopsp() {
		return id_shopsp;
	}

	public double getJe_jh() {
		return je_jh;
	}

	public double getJe_th() {
		return je_th;
	}

	public double getJe_total() {
		return je_total;
	}

	public String getMc_djlx() {
		return mc_djlx;
	}

	public String getMc_shop() {
		return mc_shop;
	}

	public String getMc_sp() {
		return mc_sp;
	}

	public String getMc_spfl() {
		return mc_spfl;
	}

	public int getRowno() {
		return rowno;
	}

	public String getRq() {
		return rq;
	}

	public double getSl_jh() {
		return sl_jh;
	}

	public double getSl_th() {
		return sl_th;
	}

	public double getSl_total() {
		return sl_total;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setBm(String bm) {
		this.bm = bm;
	}
	
	public void setBm_djlx(String bm_djlx) {
		this.bm_djlx = bm_djlx;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setDh(String dh) {
		this.dh = dh;
	}

	public void setDj_jh_avg(double dj_jh_avg) {
		this.dj_jh_avg = dj_jh_avg;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public void setId_gys(String id_gys) {
		this.id_gys = id_gys;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setId_shopsp(String id_shopsp) {
		this.id_shopsp = id_shopsp;
	}

	public void setJe_jh(double je_jh) {
		this.je_jh = je_jh;
	}

	public void setJe_th(double je_th) {
		this.je_th = je_th;
	}

	public void setJe_total(double je_total) {
		this.je_total = je_total;
	}

	public void setMc_djlx(String mc_djlx) {
		this.mc_djlx = mc_djlx;
	}

	public void setMc_shop(String mc_shop) {
		this.mc_shop = mc_shop;
	}

	public void setMc_sp(String mc_sp) {
		this.mc_sp = mc_sp;
	}

	public void setMc_spfl(String mc_spfl) {
		this.mc_spfl = mc_spfl;
	}

	public void setRowno(int rowno) {
		this.rowno = rowno;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public void setSl_jh(double sl_jh) {
		this.sl_jh = sl_jh;
	}

	public void setSl_th(double sl_th) {
		this.sl_th = sl_th;
	}

	public void setSl_total(double sl_total) {
		this.sl_total = sl_total;
	}

}

package syleza.cloudpos.presenter.bean.entity.temp;

/**
 * Flags are held as strings, as "0" and "1" in the sample.
 */
public class Tb_sp_barcodeTempBean {

	/**
	 * id : 72E37427-DC65-E711-BC16-E8039A225CD6
	 * id_sp : F3527697-D665-E711-BC16-E8039A225CD6
	 * barcode : 62553339000100
	 * flag_delete : 0
	 * nlast : 1501584211495
	 * flag_master : 1
	 * id_shop : 0AB4B06A-8E25-E711-BC16-E8039A225CD6
	 * nlast_long : 1501584211495
	 */

	public String id;
	public String id_sp;
	public String barcode;
	public String flag_delete;
	public String nlast;
	public String flag_master;
	public String id_shop;
	public Long nlast_long;
}

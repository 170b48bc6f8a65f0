package syleza.cloudpos.presenter.bean.entity.temp;

/**
 * flag_bh and flag_delete are strings, so compare them as text.
 */
public class Tb_sp_bh_parmTempBean {

	/**
	 * id : 76D70E71-B892-E711-BC16-E8039A225CD6
	 * id_sp : F3527697-D665-E711-BC16-E8039A225CD6
	 * id_shop : 0AB4B06A-8E25-E711-BC16-E8039A225CD6
	 * id_sp_bh : 637C8D71-B892-E711-BC16-E8039A225CD6
	 * flag_bh : 1
	 * rq_create : 2017-08-01 16:16:01.747
	 * flag_delete : 0
	 * nlast : 1501585701764
	 * nlast_long : 1501585701764
	 */

	public String id;
	public String id_sp;
	public String id_shop;
	public String id_sp_bh;
	public String flag_bh;
	public String rq_create;
	public String flag_delete;
	public String nlast;
	public Long nlast_long;
}

package syleza.cloudpos.presenter.bean.entity.temp;

/**
 * The min and max quantities are strings, so comparing them as text would order "500" before "100"
 * only by characters; parse them before comparing.
 */
public class Tb_sp_ph_parmTempBean {

	/**
	 * id : C75173A8-B892-E711-BC16-E8039A225CD6
	 * id_sp : F3527697-D665-E711-BC16-E8039A225CD6
	 * id_shop : 0AB4B06A-8E25-E711-BC16-E8039A225CD6
	 * id_sp_ph : 6EE1B9AB-B892-E711-BC16-E8039A225CD6
	 * sl_ph_max : 500
	 * sl_ph_min : 100
	 * rq_create : 2017-08-01 16:16:28.273
	 * flag_delete : 0
	 * nlast : 1501585701787
	 * nlast_long : 1501585701787
	 */

	public String id;
	public String id_sp;
	public String id_shop;
	public String id_sp_ph;
	public String sl_ph_max;
	public String sl_ph_min;
	public String rq_create;
	public String flag_delete;
	public String nlast;
	public Long nlast_long;
}

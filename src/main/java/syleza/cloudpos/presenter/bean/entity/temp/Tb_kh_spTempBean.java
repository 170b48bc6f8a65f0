package syleza.cloudpos.presenter.bean.entity.temp;

/**
 * nlast is a string while nlast_long is a Long; the sample shows them with the same value.
 */
public class Tb_kh_spTempBean {

	/**
	 * id : C7FB1A4D-8A9A-E711-BC16-E8039A225CD6
	 * id_kh : 777BE4FF-8723-E711-BC16-E8039A225CD6
	 * id_sp : B5E71803-1A59-E711-BC16-E8039A225CD6
	 * dj_pf : 10.0
	 * bz : null
	 * nlast : 1501585700896
	 * flag_delete : null
	 * rq_create : 2017-08-01 14:35:00.897
	 * id_create : 3d51380b-96b4-e711-bc16-e8039a225cd6
	 * rq_Edit : null
	 * id_Edit : null
	 * id_masteruser : null
	 * nlast_long : 1501585700896
	 */

	public String id;
	public String id_kh;
	public String id_sp;
	/**
	 * Boxed Double and Integer allow the null shown in the sample.
	 */
	public Double dj_pf;
	public String bz;
	public String nlast;
	public Integer flag_delete;
	public String rq_create;
	public String id_create;
	public String  rq_edit;
	public String id_edit;
	public String id_masteruser;
	public Long nlast_long;
}

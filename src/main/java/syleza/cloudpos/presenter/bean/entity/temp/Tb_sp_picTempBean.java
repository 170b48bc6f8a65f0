package syleza.cloudpos.presenter.bean.entity.temp;

/**
 * pic_path holds a file name only, as the sample shows.
 */
public class Tb_sp_picTempBean {

	/**
	 * id : 8DB8C1EE-B652-E711-BC16-E8039A225CD6
	 * id_sp : 5B45E1D2-B552-E711-BC16-E8039A225CD6
	 * pic_path : 35CCAB5BFB23480796321384BC06BFBE.jpg
	 * flag_delete : 0
	 * nlast : 1501584212047
	 * nlast_long : 1501584212047
	 */

	public String id;
	public String id_sp;
	public String pic_path;
	public String flag_delete;
	public String nlast;
	public Long nlast_long;
}

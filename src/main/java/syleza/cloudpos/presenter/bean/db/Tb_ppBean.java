package syleza.cloudpos.presenter.bean.db;

/**
 * No ORM annotations and no accessors; fields are read and written directly.
 */
public class Tb_ppBean { //品牌表
	public String id; //品牌档案id
	public String bm; //品牌编号
	public String id_pp_ext; //品牌档案tangibleId
	public String mc; //品牌名称
	public String bz; //品牌备注
	public String id_create; //创建人
	public String rq_create; //建立时间
	public String id_edit; //修改人
	public String rq_edit; //修改时间
	public String nlast; //时间戳
	/**
	 * Primitive int, so a missing value reads as 0.
	 */
	public int flag_delete; //标记是否删除
	public String id_masteruser; //主账户id
}

package syleza.cloudpos.presenter.bean.entity;

/**
 * @ClassName: Tb_spflTempBean
 */
public class Tb_spflTempBean {
	public String bm   ;          //编码                     nvarchar            
	public String bz   ;          //备注                     nvarchar            
	/**
	 * Flag columns are ints where 0 is the default and also a meaningful value, so an unfilled
	 * field reads as not deleted, payable and shown.
	 */
	public int flag_delete   ;          //是否被删除  0没有删除，1删除    int(0)            
	public int flag_noczkpay   ;          //商品不能被充值卡支付  0能够，1不能    int(0)            
	public int flag_notouch   ;          //商品在触屏上是否被隐藏  0显示，1隐藏    int(0)            
	public String id   ;          //主键                nvarchar(40)           
	public String id_cyuser   ;          //注册用户ID                   nvarchar(40)            
	public String id_father   ;          //父级ID：用于查询商品分类的树结构                   nvarchar(40)            
	public String mc   ;          //名称                    nvarchar            
	public String nlast ;
	/**
	 * nlast is also kept as a boxed Long, which stays null when unset rather than zero.
	 */
	public Long nlast_long ;
	public String path;
	public String rq_create   ;          //创建日期              datetime           

	 
}

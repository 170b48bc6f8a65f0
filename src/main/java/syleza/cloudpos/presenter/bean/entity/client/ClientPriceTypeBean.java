/*
 * Plain public-field holder of string ids and labels plus two int fields, listdata and listsort.
 */
package syleza.cloudpos.presenter.bean.entity.client;

public class ClientPriceTypeBean {
	public String id ;
	public String id_father ;
	public String listcode ;
	public String listname ;
	public String nlast ;  
	public int listdata;
	public int listsort ;
	public String listdisplay ;
}

/*
 * Carries one public id_sp string, also reachable through a getter and setter.
 */
package syleza.cloudpos.presenter.bean.entity.bean;

public class LargessDetail {
	
	public String id_sp;

	public String getId_sp() {
		return id_sp;
	}

	public void setId_sp(String id_sp) {
		this.id_sp = id_sp;
	}
	
	
	

}

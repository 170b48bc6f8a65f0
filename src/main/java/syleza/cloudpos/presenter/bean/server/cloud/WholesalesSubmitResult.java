/*
 * Holds the id and document number dh returned after a wholesale submission, both null until set.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 批发售货端提交后的返回数据bean
 */
public class WholesalesSubmitResult {

	private String id;
	private String dh;
	
	public String getDh() {
		return dh;
	}
	public String getId() {
		return id;
	}
	public void setDh(String dh) {
		this.dh = dh;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}

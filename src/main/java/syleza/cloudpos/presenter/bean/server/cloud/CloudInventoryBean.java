/*
 * Holds two public strings, id and dh, which stay null until assigned, and has no methods.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class CloudInventoryBean {

    public String id;
    public String dh;

}

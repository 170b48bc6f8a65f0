/*
 * Holds count, max_rq_create and time as public fields, without accessors.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class OnLineCountBean {
    public int count;
    public String max_rq_create;
    public String time;

    public OnLineCountBean() {
    }
}

/*
 * Holds two public string fields that stay null until assigned, and prints both quoted through
 * toString for logging.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class CloudDevice {

    public String id;
    public String discern_no;

    @Override
    public String toString() {
        return "CloudDevice{" +
                "id='" + id + '\'' +
                ", discern_no='" + discern_no + '\'' +
                '}';
    }
}

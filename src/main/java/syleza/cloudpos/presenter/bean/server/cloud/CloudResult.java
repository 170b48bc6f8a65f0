/*
 * Wraps a reply of generic payload type T together with its state, message, number and level, all
 * as public fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class CloudResult<T> {

    private final static String SUCCESS = "Done";

    public String State = "";
    public T Data;
    public String Message;
    public String Number;
    public Integer Level = 0;

    /**
     * Succeeds only when State is exactly "Done", compared case-sensitively, so a null State or
     * the default empty State yields false.
     */
    public boolean isSuccess() {
        return State != null && State.equals(SUCCESS);
    }

    /**
     * Level is left out of the printed form.
     */
    @Override
    public String toString() {
        return "CloudResult{" +
                "State='" + State + '\'' +
                ", Data=" + Data +
                ", Message='" + Message + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }
}

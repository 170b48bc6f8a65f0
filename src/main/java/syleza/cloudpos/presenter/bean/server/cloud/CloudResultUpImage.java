/*
 * Wraps a generic reply whose Message holds a list of strings rather than a single string, and
 * judges success by State alone.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.util.List;

public class CloudResultUpImage<T> {

    private final static String SUCCESS = "Done";

    /**
     * This has no default value, so State stays null until set and isSuccess returns false in the
     * meantime.
     */
    public String State;
    public T Data;
    public List<String> Message;
    public String Number;
    public Integer Level = 0;

    public boolean isSuccess() {
        return State != null && State.equals(SUCCESS);
    }

    /**
     * Level is omitted, and the Message list is printed through the list's own toString.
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

/*
 * Holds the State, Message and Number strings of a Send reply through plain getters and setters;
 * unlike the Init reply it carries no Data field, and toString prints all three values, with an
 * unset one shown as the text null.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

/**
 * 上传（Send）返回的 SendResult。
 */
public class SendXMLBean {

    private String State;
    private String Message;
    private String Number;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    @Override
    public String toString() {
        return "SendXMLBean{" +
                "State='" + State + '\'' +
                ", Message='" + Message + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }
}

package syleza.cloudpos.presenter.bean.dataExbean;

/**
 * One State of the exchange service's reply; every field starts as an empty string.
 */
public class SendXMLBean {

    private String State;
    private String Message;
    private String Number;

    public SendXMLBean() {
        State = "";
        Message = "";
        Number = "";
    }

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
        return "SendXMLBean{State='" + State + '\'' + ", Message='" + Message + '\'' + ", Number='" + Number + '\'' + "}";
    }
}

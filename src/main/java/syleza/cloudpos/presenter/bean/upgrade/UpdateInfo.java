/*
 * Holds three string values named State, Message and Number, with plain getters and setters and a
 * toString that prints all three.
 */
package syleza.cloudpos.presenter.bean.upgrade;

public class UpdateInfo {
    private String State;
    private String Message;
    private String Number;

    public String getMessage() {
        return Message;
    }

    public String getNumber() {
        return Number;
    }

    public String getState() {
        return State;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setState(String state) {
        State = state;
    }

    @Override
    public String toString() {
        // Message is printed without quotes, while State and Number are quoted.
        return "UpdateInfo{" +
                "State='" + State + '\'' +
                ", Message=" + Message +
                ", Number='" + Number + '\'' +
                '}';
    }
}

/*
 * Holds the four string fields of an Init reply, each set and read through a plain getter and
 * setter pair, and prints them all in toString. Nothing here checks State, so the caller must
 * compare it before treating Data as the initialization package.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

/**
 * 注册初始化（Init）返回的 InitResult：State 为 Done 时 Data 是初始化数据包。
 */
public class InitXMLBean {

    private String State;
    private String Message;
    private String Number;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "InitXMLBean{" +
                "State='" + State + '\'' +
                ", Message='" + Message + '\'' +
                ", Number='" + Number + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}

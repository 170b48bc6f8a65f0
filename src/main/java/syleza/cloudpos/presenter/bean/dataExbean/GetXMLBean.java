/*
 * Holds one GetResult element read by PullGetXml: six string fields with getters, setters and a
 * toString.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

public class GetXMLBean {

    private String Length;
    /**
     * PullGetXml writes this field from either a Body tag or a Data tag.
     */
    private String Data;
    private String MessageId;
    private String End;
    private String Begin;
    private String Mode;

    /**
     * Every field starts as "", so a field whose tag is absent from the reply reads as "" rather
     * than null.
     */
    public GetXMLBean() {
        Length = "";
        Data = "";
        MessageId = "";
        End = "";
        Begin = "";
        Mode = "";
    }

    public String getBegin() {
        return Begin;
    }

    public String getData() {
        return Data;
    }

    public String getEnd() {
        return End;
    }

    public String getLength() {
        return Length;
    }

    public String getMessageId() {
        return MessageId;
    }

    public String getMode() {
        return Mode;
    }

    public void setBegin(String begin) {
        Begin = begin;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setEnd(String end) {
        End = end;
    }

    public void setLength(String length) {
        Length = length;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    @Override
    public String toString() {
        return "GetXMLBean{" +
                "Length='" + Length + '\'' +
                ", Data='" + Data + '\'' +
                ", MessageId='" + MessageId + '\'' +
                ", End='" + End + '\'' +
                ", Begin='" + Begin + '\'' +
                ", Mode='" + Mode + '\'' +
                '}';
    }
}

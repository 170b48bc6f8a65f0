/*
 * Holds three Strings, URL, APPID and APPKEY, behind plain getters and setters with only the
 * implicit no-arg constructor, so each starts null; it is Serializable with no declared
 * serialVersionUID, and toString prints each value in single quotes.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

public class MemberSysInfoBean implements Serializable {

    private String URL;
    private String APPID;
    private String APPKEY;

    public String getAPPID() {
        return APPID;
    }

    public String getAPPKEY() {
        return APPKEY;
    }

    public String getURL() {
        return URL;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public void setAPPKEY(String APPKEY) {
        this.APPKEY = APPKEY;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public String toString() {
        return "MemberSysInfoBean{" +
                "URL='" + URL + '\'' +
                ", APPID='" + APPID + '\'' +
                ", APPKEY='" + APPKEY + '\'' +
                '}';
    }
}

/*
 * Holds twelve public string fields that callers read and write directly, without accessors. It
 * implements Serializable so an instance can go through Java object serialization, and toString
 * prints the fields from url through prefix.
 */
package syleza.cloudpos.presenter.bean.upgrade;

import java.io.Serializable;

/**
 * Every field is a String, which is itself serializable, so no custom serialization logic is
 * needed.
 */
public class UpdateInfoBody implements Serializable {
    public String url;
    public String version;
    public String info;
    public String ext;
    public String setup;
    public String dbdate;
    public String direct;
    public String bm_soft;
    public String kind;
    public String process;
    public String prefix;
    public String flavors;

    @Override
    public String toString() {
        return "UpdateInfoBody{" +
                "url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", info='" + info + '\'' +
                ", ext='" + ext + '\'' +
                ", setup='" + setup + '\'' +
                ", dbdate='" + dbdate + '\'' +
                ", direct='" + direct + '\'' +
                ", bm_soft='" + bm_soft + '\'' +
                ", kind='" + kind + '\'' +
                ", process='" + process + '\'' +
                ", prefix='" + prefix + '\'' +
                '}';
    }
}

/*
 * Holds a software code and a version string with plain accessors, and toString prints them as
 * UpdateEntityTwo [bm_soft=..., version=...].
 */
package syleza.cloudpos.presenter.bean.upgrade;

public class UpdateEntityTwo {

    private String bm_soft;//软件代码
    private String version;

    public String getBm_soft() {
        return bm_soft;
    }

    public String getVersion() {
        return version;
    }

    public void setBm_soft(String bm_soft) {
        this.bm_soft = bm_soft;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "UpdateEntityTwo [bm_soft=" + bm_soft + ", version="
                + version + "]";
    }
}

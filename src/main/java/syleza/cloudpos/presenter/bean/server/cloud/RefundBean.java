package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * <p>
 * <b>文件名:</b><br>
 * RefundBean.java
 * </p>
 */
public class RefundBean {
    /**
     * Both are plain strings; how data is read depends on type.
     */
    public String type;

    /**
     * Kept as raw text; parsing it is up to the caller.
     */
    public String data;
}

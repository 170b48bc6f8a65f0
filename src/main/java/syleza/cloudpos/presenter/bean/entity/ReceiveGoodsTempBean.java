package syleza.cloudpos.presenter.bean.entity;

/**
 * 用于存储，接收到的货品的临时数据集
 */
public class ReceiveGoodsTempBean {
    /**
     * proname  键
     */
    public String proname;
    /**
     * 数据值
     */
    public String proparam;
    /**
     *
     * @param proname 键
     * @param proparam 值
     */
    public ReceiveGoodsTempBean(String proname, String proparam) {
        // Both values are stored as given, including null; no parsing or validation happens here.
        this.proname = proname;
        this.proparam = proparam;
    }
}

package syleza.cloudpos.presenter.bean.entity;

/**
 * 批发利润的数据
 */
public class ReportWholesaleBean {
    /**
     * Dates and settlement flags are kept as strings, so comparisons on them are textual, not
     * numeric.
     */
    public String rq; //日期
    public String dh; //单号
    public String is_jq; //是否结清  1结清  -1未清
    public String barcode; //条码
    public String mc_sp; //商品名称
    public String mc_spfl; //商品分类
    public double dj; //零售单价
    public double dj_pf; //批发单价
    public double sl; //数量
    public double sl_total; //销售总量
    public String dw; //单位
    public double je; //零售金额
    public double je_yh; //优惠金额
    public double je_ys;//应收金额
    public double je_cb_total;//成本总金额
    public double ml_total;//毛利总金额
    public String mc_djlx; //单据类型
    public String mc_kh; //客户名称
    public String mc_jbr; //操作人名称
    public String mc_shop; //店铺名称
    public String bz; //备注
    /**
     * Boxed Double, so an absent row number stays null instead of defaulting to zero.
     */
    public Double row_no;
}

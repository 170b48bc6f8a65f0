package syleza.cloudpos.presenter.bean.entity;

/**
 * Flat record of one cart line sent for promotion pricing; the fields ending in _zsz carry the
 * gift-value rule apart from the main rule.
 */
public class CashierRequestPromoteBean {
    public String barcode; //条码
    public String mc; //商品名称
    public int xh; //条码选中单位的序号
    public String bm; //所选条码编码
    public String id_sp; //商品id
    public String id_spfl; //商品分类id
    public String cx_style_name; //活动类型名称
    public String cx_rule_name; //活动规则名称
    public double je; //小计
    public double sl; //数量
    /**
     * dj and dj_ls are both labelled retail price; they are separate fields and nothing here keeps
     * them equal.
     */
    public double dj; //零售价
    public double dj_pf; //批发价
    public double dj_ls; //零售价
    public double dj_jh; //进货价
    /**
     * 1 means member price applies; any other value means it does not.
     */
    public int is_dj_hy; // 是否享受会员价 1：享受
    public double dj_hy; //会员价
    public double dj_tj_cx; //计算出的促销价
    public double sl_cx; //提交促销数量
    public double sl_hy_xl; //促销享受会员量
    public double sl_billxl; //促销享受限量（已被享受的或已选择的）
    public double je_yh; //优惠金额
    public String style; //活动类型
    public String id_billcx; //单据id
    public String zh_group; //促销组号
    public String is_hy_cx_select; //促销会员选择

    public String rulename_cx_zsz; //赠送值活动规则名称
    public double sl_cx_zsz; //赠送值提交促销数量
    public String bm_djlx_zsz; // 赠送值单据类型编码
    public double je_cx_yh_zsz; //赠送值优惠金额
    public String id_billcx_zsz; //赠送值单据id
    public String cx_zh_group; //促销组号
    public String preferential; //优惠信息
}

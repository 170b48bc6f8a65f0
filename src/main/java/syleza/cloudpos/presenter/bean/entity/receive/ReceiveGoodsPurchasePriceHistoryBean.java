package syleza.cloudpos.presenter.bean.entity.receive;

/**
 * sl is an int, so fractional quantities cannot be held; dj and je are doubles.
 */
public class ReceiveGoodsPurchasePriceHistoryBean  {
     public String rq_str; //采购时间
     public String gys_mc; //供应商名称
     public String sp_dw_mc; //商品单位名称
     public int   sl; //数量
     public double   dj;  //单价
     public double   je; //金额
     public String    rq; //购买时间
     public String    sp_mc; // 商品名称
}

/*
 * Serializable record for one sales line in a promotion calculation. It holds identity and
 * grouping strings, quantity, price and amounts, and three quantities that a calculation sets for
 * how much of the line takes part. Every field is public and mutable with no checks, so limits
 * such as the one noted on id_sl_cx hold only if the code that fills them keeps them.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * 每一行保存一个对象展示的所有细节信息
 */
public class PromotionObject implements Serializable {
    public int ii_xh;                //序号
    public String is_group;          //分组
    public String is_bm;             //商品编码
    public String is_mc;             //名称
    public double id_sl;             //销售数量
    public double id_dj;             //单价
    public double id_je;             //销售金额
    public double id_je_yh;          //优惠金额
    public double id_tj;             //提价
    /**
     * Starts at zero, as the other doubles do by default, so a line counts for nothing until a
     * calculation sets it.
     */
    public double id_sl_cx = 0D;        //参加运算的销售数量<=id_sl>
    public double id_sl_cx_hyk;      //参加运算的销售数量-会员卡优惠
    public double id_sl_cx_gsjg;     //参加运算的销售数量-购满加购 <= 可购数量

    @Override
    public String toString() {
        return "PromotionObject{" +
                "ii_xh=" + ii_xh +
                ", is_group='" + is_group + '\'' +
                ", is_bm='" + is_bm + '\'' +
                ", is_mc='" + is_mc + '\'' +
                ", id_sl=" + id_sl +
                ", id_dj=" + id_dj +
                ", id_je=" + id_je +
                ", id_je_yh=" + id_je_yh +
                ", id_tj=" + id_tj +
                ", id_sl_cx=" + id_sl_cx +
                ", id_sl_cx_hyk=" + id_sl_cx_hyk +
                ", id_sl_cx_gsjg=" + id_sl_cx_gsjg +
                '}';
    }
}

/*
 * Groups public fields that callers assign directly, with no accessors. Every object reference
 * starts null until a caller fills it, and isCheck starts false.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_hy_timecardBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean;

import java.util.ArrayList;

/**
 * Data : 手机端使用次卡后所含商品对应的次卡使用信息
 */
public class MemberTimeCardUseBean {

    public Tb_hy_timecardBean tb_hy_timecardBean;//使用次卡时内部传递的次卡对象

    public MemberInfoBean.TimescardBean timescardBean;//服务器返回的次卡对象

    public ArrayList<Goods> goodsList; //可使用当前次卡的商品对象集合

    public Goods goods; //当前使用该次卡所消费的商品对象

    public boolean isCheck = false;//次卡单选标记
}

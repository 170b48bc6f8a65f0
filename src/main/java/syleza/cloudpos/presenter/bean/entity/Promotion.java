/*
 * Describes one promotion through public text fields that start as empty strings, rule and goods
 * lists, limits and a gift list. rules and goodsList start as empty ArrayLists, so items can be
 * added right away. dh, is_largess, giftList, promotionLimits and flag_moling start null.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 活动促销
 */
public class Promotion implements Serializable {
    public String dh;   // 从货品促销表中拿出当前货品参加的促销
    public String bm_djlx = "";
    public String style_name = "";
    public String rule_name = "";
    public String id_object = "";
    public String style = "";
    public String examine = "";
    public String preferential = "";
    public String strategy = "";
    public String zh_group = "";
    public String exception_sp = "";
    /**
     * promotionLimits is a boxed Double and may be null, unlike giftsLimit, which is a primitive
     * that defaults to 0.0.
     */
    public Double promotionLimits;//	Limits	数量
    public double giftsLimit;
    /**
     * flag_moling is a boxed Integer, so it reads null until set.
     */
    public Integer flag_moling;
    public List<PromotionRule> rules = new ArrayList<>();
    public List<PromotionObject> goodsList = new ArrayList<>();
    public String is_largess;//可循环
    public List<Gift> giftList;

    public Promotion() {
    }

    @Override
    public String toString() {
        // Prints every field except is_largess and giftList; rules and goodsList print through
        // each element's own toString.
        return "Promotion{" +
                "dh='" + dh + '\'' +
                ", bm_djlx='" + bm_djlx + '\'' +
                ", style_name='" + style_name + '\'' +
                ", rule_name='" + rule_name + '\'' +
                ", id_object='" + id_object + '\'' +
                ", style='" + style + '\'' +
                ", examine='" + examine + '\'' +
                ", preferential='" + preferential + '\'' +
                ", strategy='" + strategy + '\'' +
                ", zh_group='" + zh_group + '\'' +
                ", exception_sp='" + exception_sp + '\'' +
                ", promotionLimits=" + promotionLimits +
                ", giftsLimit=" + giftsLimit +
                ", flag_moling=" + flag_moling +
                ", rules=" + rules +
                ", goodsList=" + goodsList +
                '}';
    }
}

/*
 * Serializable record for one promotion rule: condition and result strings, a gift code, a group
 * string, an optional gift quantity, and a counter that starts at zero.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * 每一行保存一个活动的具体详情和数值
 */
public class PromotionRule implements Serializable {
    public String is_condition;      //条件公式
    public String is_result;         //运算结果
    public String is_largess; //赠品商品编码<没有，就是没有赠送的商品>
    public String is_zh_group;       //<用于加加购的多个商品编码>
    /**
     * This is a boxed Double, so it is null when there is no gift, and unboxing it without a null
     * check throws NullPointerException.
     */
    public Double id_sl_largess;     //赠品总数量,没有为空
    public int allocatedCount = 0;   //已经索引的符合条件的销售商品行的个数

    @Override
    public String toString() {
        return "PromotionRule{" +
                "is_condition='" + is_condition + '\'' +
                ", is_result='" + is_result + '\'' +
                ", is_largess='" + is_largess + '\'' +
                ", is_zh_group='" + is_zh_group + '\'' +
                ", id_sl_largess=" + id_sl_largess +
                ", allocatedCount=" + allocatedCount +
                '}';
    }
}

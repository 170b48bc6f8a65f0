/*
 * A Serializable, cloneable gift line holding identity, quantity, unit, barcode, promotion and
 * coupon details, plus a linked Goods object. It can only be built with an id, and all fields are
 * public and set directly.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

public class Gift implements Serializable, Cloneable {

    public String id;
    public String storeGoodsId;
    public String name;

    public double quantity; // 数量
    public String unit; // 单位
    public String barcode;// 条码
    /**
     * billNumber, promotionStyle, promotionName and creditBillNumber default to empty strings; the
     * other String fields start null.
     */
    public String billNumber = "";// 所属的促销单 ,券的编码

    public String promotionStyle = ""; // 活动类型
    public double price; // 促销价
    public String promotionName = ""; // 促销活动名称 或 规则名称
    public String group;// 用于从广告推送的商品中区分是否为礼品
    public String creditBillNumber = ""; // 券编码
    public String creditRuleName;// 券规则名 用于小票显示

    public String id_spfl;// 商品分类ID
    public double dj_ls;// 零售价
    public String id_sp;// 商品ID

    public String flag_czfs;

    public String fl_path;

    public Goods goods;

    public Gift(String id) {
        this.id = id;
    }

    /**
     * Lists every field except fl_path.
     */
    @Override
    public String toString() {
        return "Gift{" +
                "id='" + id + '\'' +
                ", storeGoodsId='" + storeGoodsId + '\'' +
                ", name='" + name + '\'' +
                ", quantity=" + quantity +
                ", unit='" + unit + '\'' +
                ", barcode='" + barcode + '\'' +
                ", billNumber='" + billNumber + '\'' +
                ", promotionStyle='" + promotionStyle + '\'' +
                ", price=" + price +
                ", promotionName='" + promotionName + '\'' +
                ", group='" + group + '\'' +
                ", creditBillNumber='" + creditBillNumber + '\'' +
                ", creditRuleName='" + creditRuleName + '\'' +
                ", id_spfl='" + id_spfl + '\'' +
                ", dj_ls=" + dj_ls +
                ", id_sp='" + id_sp + '\'' +
                ", flag_czfs='" + flag_czfs + '\'' +
                ", goods=" + goods +
                '}';
    }

    /**
     * super.clone is shallow: the copy shares the same Goods object, so changing goods fields
     * through either gift affects both, while primitives and String references are copied.
     */
    @Override
    public Gift clone() {
        try {
            return (Gift) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because Gift implements Cloneable.
            throw new AssertionError();
        }
    }
}

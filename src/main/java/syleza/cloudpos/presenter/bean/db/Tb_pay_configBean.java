/*
 * Holds one third-party payment setting of tb_pay_config for a shop: the payment channel it
 * belongs to and its parameter keys, names and values. The String fields start as empty strings,
 * so id, shop, keys and values of a new bean are "" rather than null. flag_type and nlast stay
 * null until set. Getters and setters expose the same public fields, and toString prints them all.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/***
 * 描    述：第三方支付配置表
 ***/
@Table(name = "tb_pay_config")
public class Tb_pay_configBean {

    /**
     * id is the key field; it starts as "" rather than null, so a bean that was never given an id
     * still has a non-null key value.
     */
    @Id
    @Column
    public String id = ""; 	//配置表记录ID

    public String id_shop = "";  // 店面ID
    // 支付方式（0：支付宝wap、1：支付宝扫码、2：微信wap、3：微信扫码、4：键盘精灵、5:银行卡支付、6:银联智慧、7:银联二维码、8:银联聚合、9：QQ扫码、10:快钱支付、11:牛卡安支付）

    public Integer flag_type; 	//支付方式

    /**
     * parmcode and parmvalue are each stored as one colon-joined string. No method in this class
     * splits, counts or checks them.
     */
    public String parmcode = "";  // 参数键：以“:”分割如:应用ID:商户账户
    public String parmname = ""; //参数名称
    public String parmvalue = "";   //参数内容：以“:”分割如:"<APP_ID>:<MERCHANT_ID>:"
    public String nlast; 	//时间戳

    public Tb_pay_configBean() {
    }

    /**
     * Returns the boxed code, which is null on a bean where it was never set. Check for null or
     * use equals before comparing it with an int.
     */
    public Integer getFlag_type() {
        return flag_type;
    }

    public String getId() {
        return id;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getNlast() {
        return nlast;
    }

    public String getParmcode() {
        return parmcode;
    }

    public String getParmname() {
        return parmname;
    }

    public String getParmvalue() {
        return parmvalue;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setParmcode(String parmcode) {
        this.parmcode = parmcode;
    }

    public void setParmname(String parmname) {
        this.parmname = parmname;
    }

    public void setParmvalue(String parmvalue) {
        this.parmvalue = parmvalue;
    }

    @Override
    public String toString() {
        return "Tb_pay_configBean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", flag_type=" + flag_type +
                ", parmcode='" + parmcode + '\'' +
                ", parmname='" + parmname + '\'' +
                ", parmvalue='" + parmvalue + '\'' +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}

/*
 * A Serializable customer record with display defaults: most strings start empty and discount
 * starts at 1, while lxr, sex and the two dates start null.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_khBean;

import java.io.Serializable;

public class Client implements Serializable {

    public String id = "";
    public String name = "";
    public String lxr ;// 联系人
    public Double discount = 1d;

    /**
     * 客户类型编码
     **/
    public String typeId = "";

    /**
     * 客户类型
     **/
    public String type = "";
    /**
     * 手机
     **/
    public String phone = "";
    /**
     * 卡号
     **/
    public String cardNumber = "";
    /**
     * 地址
     **/
    public String address = "";
    /**
     * 生日
     **/
    public String birthday = "";
    /**
     * 密码
     **/
    public String password = "";
    /**
     * 性别 0：未知 1：男 2：女
     **/
    public Integer sex;

    public String endDate;// 结束时间
    public String stateDate;//起始时间

    public Client() {
    }

    /**
     * Copies seven fields from a Tb_khBean, renaming mc to name, id_khfl to typeId, tel to phone
     * and bm to cardNumber. discount, type, birthday, password, sex and the two dates keep their
     * defaults, and a null bean throws NullPointerException.
     */
    public Client(Tb_khBean bean){
        this.id = bean.id ;
        this.name = bean.mc  ;
        this.typeId = bean.id_khfl ;
        this.address = bean.address ;
        this.phone = bean.tel ;
        this.cardNumber = bean.bm  ;
        this.lxr = bean.lxr ;
    }

}

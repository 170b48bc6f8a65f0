/*
 * Serializable public-field holder of string ids, names, usage scopes and date strings, double
 * amounts zk, je, use_je, je_canUse and je_use, and boolean and int flags. It has no behaviour of
 * its own.
 */
package syleza.cloudpos.presenter.bean.entity.payment;

import java.io.Serializable;

public class DiscountCouponsBean implements Serializable{
    public String couponId;
    public String id;
    public String   name;
    public String   mc_flag_type;
    public String   use_sp;
    public String   use_shop;
    public String   idPay;
    public String    rq_b;
    public String  rq_e;
    public String   description;
    public double    zk;
    public double   je;
    public double   use_je;
    public boolean  limitSp;
    public int  flag_type;
    public double  je_canUse;
    public double  je_use;
    public boolean  isExpiring;
}

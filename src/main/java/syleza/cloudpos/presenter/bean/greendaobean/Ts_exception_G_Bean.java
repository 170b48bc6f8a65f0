/*
 * Holds one exception record for a bill as a mutable field bag whose public fields mirror the
 * getters and setters. With the no-arg constructor, four string fields start as empty strings,
 * pay_state starts at 0 and the rest start null. The full constructor overwrites every field, so
 * those empty-string defaults hold only when it is not used. Unlike the payment-line record, this
 * class is not Serializable.
 */
package syleza.cloudpos.presenter.bean.greendaobean;

public class Ts_exception_G_Bean {

    public String id;

    public String rq_create;

    public String id_bill;

    public String id_bill_origin;

    public String dh;

    public String flag_type;

    public String bz;

    /**
     * 支付状态
     * */
    public int pay_state;

    /**
     * The empty-string default applies only after the no-arg constructor; the full constructor
     * stores whatever is passed, null included.
     */
    public String je_sp_ft_yh = "";

    public String jf_sp_mxtotal = "";

    public String jf_yd_mxtotal = "";

    public String memberPassword = "";

    /**
     * All parameters except pay_state are Strings in field order, so a swapped argument compiles
     * silently; a null passed here replaces the empty-string defaults.
     */
    public Ts_exception_G_Bean(String id, String rq_create, String id_bill, String id_bill_origin, String dh, String flag_type, String bz, int pay_state, String je_sp_ft_yh, String jf_sp_mxtotal, String jf_yd_mxtotal, String memberPassword) {
        this.id = id;
        this.rq_create = rq_create;
        this.id_bill = id_bill;
        this.id_bill_origin = id_bill_origin;
        this.dh = dh;
        this.flag_type = flag_type;
        this.bz = bz;
        this.pay_state = pay_state;
        this.je_sp_ft_yh = je_sp_ft_yh;
        this.jf_sp_mxtotal = jf_sp_mxtotal;
        this.jf_yd_mxtotal = jf_yd_mxtotal;
        this.memberPassword = memberPassword;
    }

    public Ts_exception_G_Bean() {
    }

    public String getBz() {
        return bz;
    }

    public String getDh() {
        return dh;
    }

    public String getFlag_type() {
        return flag_type;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_bill_origin() {
        return id_bill_origin;
    }

    /**
     * May return null when the full constructor or setter was given null, even though the field
     * starts as an empty string.
     */
    public String getJe_sp_ft_yh() {
        return je_sp_ft_yh;
    }

    public String getJf_sp_mxtotal() {
        return jf_sp_mxtotal;
    }

    public String getJf_yd_mxtotal() {
        return jf_yd_mxtotal;
    }

    public String getMemberPassword() {
        return memberPassword;
    }

    /**
     * Returns 0 for a record built with the no-arg constructor whose state was never set.
     */
    public int getPay_state() {
        return pay_state;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFlag_type(String flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_bill_origin(String id_bill_origin) {
        this.id_bill_origin = id_bill_origin;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setJe_sp_ft_yh(String je_sp_ft_yh) {
        this.je_sp_ft_yh = je_sp_ft_yh;
    }

    public void setJf_sp_mxtotal(String jf_sp_mxtotal) {
        this.jf_sp_mxtotal = jf_sp_mxtotal;
    }

    public void setJf_yd_mxtotal(String jf_yd_mxtotal) {
        this.jf_yd_mxtotal = jf_yd_mxtotal;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }
}

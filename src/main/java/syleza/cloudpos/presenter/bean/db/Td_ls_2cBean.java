/*
 * Extends the sales line item with product classification and points flags for the td_ls_2c table.
 * It can copy an existing Td_ls_2Bean into itself field by field and can be duplicated with clone.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Table;
import com.core.base.db.annotation.Transient;

//销售流水明细表_程序
@Table(name="td_ls_2c")
public class Td_ls_2cBean extends Td_ls_2Bean implements Cloneable{
    @Transient
    public String fl_path;//商品全分类路径
    @Transient
    public String id_spfl;//商品分类
    /**
     * Starts at 1 while flag_jf starts at 0. The two are separate ints, and setting one does not
     * change the other.
     */
    @Transient
    public int flag_nojf = 1;//是否不参与积分
    @Transient
    public int flag_jf = 0;//是否参与积分

    public Td_ls_2cBean() {
    }

    /**
     * Copies all 33 inherited fields through setters. je_payyh_fp is read straight from the field
     * instead of through a getter. A null bean throws NullPointerException on the first call, and
     * a null Double in the source overwrites this object's 0.0 default.
     */
    public void copy(Td_ls_2Bean bean){
        this.setId_shop(bean.getId_shop());
        this.setId(bean.getId());
        this.setId_bill(bean.getId_bill());
        this.setXh(bean.getXh());
        this.setId_shopsp(bean.getId_shopsp());
        this.setId_sp(bean.getId_sp());
        this.setDw(bean.getDw());
        this.setSl(bean.getSl());
        this.setDj(bean.getDj());
        this.setDj_hy(bean.getDj_hy());
        this.setDj_ls(bean.getDj_ls());
        this.setJe(bean.getJe());
        this.setZk(bean.getZk());
        this.setJe_zk(bean.getJe_zk());
        this.setJe_yh(bean.getJe_yh());
        this.setJe_yh_total(bean.getJe_yh_total());
        this.setJe_yh_fp(bean.getJe_yh_fp());
        this.setJe_ys(bean.getJe_ys());
        this.setSl_cx(bean.getSl_cx());
        this.setId_billcx(bean.getId_billcx());
        this.setRulename_cx(bean.getRulename_cx());
        this.setJe_yh_cx(bean.getJe_yh_cx());
        this.setSl_cx_zsz(bean.getSl_cx_zsz());
        this.setId_billcx_zsz(bean.getId_billcx_zsz());
        this.setJe_yh_cx_zsz(bean.getJe_yh_cx_zsz());
        this.setRulename_cx_zsz(bean.getRulename_cx_zsz());
        this.setJf_sp(bean.getJf_sp());
        this.setJf_yd(bean.getJf_yd());
        this.setRq_create(bean.getRq_create());
        this.setBz(bean.getBz());
        this.setId_timecard(bean.getId_timecard());
        this.setDj_tj(bean.getDj_tj());
        this.setJe_payyh_fp(bean.je_payyh_fp);
    }

    public String getFl_path() {
        return fl_path;
    }

    public int getFlag_jf() {
        return flag_jf;
    }

    public int getFlag_nojf() {
        return flag_nojf;
    }

    public String getId_spfl() {
        return id_spfl;
    }

    public void setFl_path(String fl_path) {
        this.fl_path = fl_path;
    }

    public void setFlag_jf(int flag_jf) {
        this.flag_jf = flag_jf;
    }

    public void setFlag_nojf(int flag_nojf) {
        this.flag_nojf = flag_nojf;
    }

    public void setId_spfl(String id_spfl) {
        this.id_spfl = id_spfl;
    }

    /**
     * Object.clone makes a shallow field copy. It succeeds because this class implements
     * Cloneable, and the covariant return type saves callers a cast.
     */
    @Override
    public Td_ls_2cBean clone() throws CloneNotSupportedException {
        return (Td_ls_2cBean)super.clone();
    }
}

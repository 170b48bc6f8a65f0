package syleza.cloudpos.presenter.bean.db;

/**
 * A td_ls_skc payment row with the remark bz, as sent in sk_data and kept in ts_exception's
 * json_string; it is not a table of its own.
 */
public class Td_ls_skc_bzBean extends Td_ls_skcBean {
    /**
     * The only field added to the payment row; it goes with the row into sk_data and json_string.
     */
    public String bz; //备注(操作员)

    public Td_ls_skc_bzBean() {
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}

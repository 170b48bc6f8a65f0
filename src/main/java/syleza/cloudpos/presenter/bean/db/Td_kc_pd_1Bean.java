/*
 * Models one stock-count header row of td_kc_pd_1. The no-argument constructor makes a
 * ready-to-save instance: it fills fixed codes, fresh random identifiers and a creation timestamp.
 * The second constructor sets only the remark, the bill date and the finish flag. getGUID is the
 * shared helper that turns a random UUID into a compact uppercase string, and the two flag
 * constants give the values flag_finish takes.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

@Table(name = "td_kc_pd_1")
public class Td_kc_pd_1Bean {
    /**
     * These are the values for flag_finish; the no-argument constructor writes the literal 0,
     * which equals STOCK_UNFINISH.
     */
    public static final int STOCK_FINISH = 1;
    public static final int STOCK_UNFINISH = 0;

    public String id_shop;
    @Id
    @NoAutoIncrement
    public String id;
    public String dh;  //单号
    public String rq;  //单据日期
    public String id_ck;  //仓库
    public String id_lszd;  //盘点设备
    public String id_user;  //盘点员
    public String bz_bill;     //单据备注
    public String rq_create;
    public Integer n_last;
    public Integer flag_finish;  //0 1 盘点完成标志

    /**
     * Fills id_shop, id_lszd, id_ck and id_user with fixed codes. It takes id and dh from two
     * separate getGUID calls, so they differ, stamps rq_create and zeroes flag_finish and n_last.
     * rq and bz_bill stay null.
     */
    public Td_kc_pd_1Bean(){
        setId_shop("1");
        setId_lszd("ZD0001");
        setId_ck("CK0001");
        setId_user("SY0001");
        setId(getGUID());
        setDh(getGUID());  // 单号
        // Formats the current time in the JVM default time zone as year-month-day then 24-hour
        // hours:minutes:seconds, so hour 14 is written 14, not 02.
        setRq_create(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        setFlag_finish(0);
        setN_last(0);
    }

    // 只设置备注、单据日期和完成标志,其他参数不使用
    public Td_kc_pd_1Bean(Td_kc_pd_1Bean bean, String bz_bill, Integer flag_finish, Integer n_last){
        // Does not chain to the no-argument constructor, so id, dh, id_shop, id_user, id_ck,
        // id_lszd, rq_create and n_last all stay null. rq gets the current time in the same
        // pattern used for rq_create.
        setBz_bill(bz_bill);
        setRq(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        setFlag_finish(flag_finish);
    }

    //产生GUID
    public static String getGUID(){
        // A random UUID prints as 36 characters with four hyphens; uppercasing and removing them
        // leaves 32 hex digits, e.g. 123e4567-e89b-42d3-a456-426614174000 becomes
        // 123E4567E89B42D3A456426614174000.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        // 去掉"-"符号
        String temp = str.toUpperCase().replaceAll("-", "");
        return temp;
    }

    public String getBz_bill() {
        return bz_bill;
    }

    public String getDh() {
        return dh;
    }

    public Integer getFlag_finish() {
        return flag_finish;
    }

    public String getId() {
        return id;
    }

    public String getId_ck() {
        return id_ck;
    }

    public String getId_lszd() {
        return id_lszd;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_user() {
        return id_user;
    }

    public Integer getN_last() {
        return n_last;
    }

    public String getRq() {
        return rq;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setBz_bill(String bz_bill) {
        this.bz_bill = bz_bill;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFlag_finish(Integer flag_finish) {
        this.flag_finish = flag_finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_ck(String id_ck) {
        this.id_ck = id_ck;
    }

    public void setId_lszd(String id_lszd) {
        this.id_lszd = id_lszd;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setN_last(Integer n_last) {
        this.n_last = n_last;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    @Override
    public String toString() {
        // Labels id_lszd as id_device in the output, so searching logs for the field name will not
        // find it.
        return "Td_kc_pd_1Bean{" +
                "id_shop='" + id_shop + '\'' +
                ", id='" + id + '\'' +
                ", dh='" + dh + '\'' +
                ", rq='" + rq + '\'' +
                ", id_ck='" + id_ck + '\'' +
                ", id_device='" + id_lszd + '\'' +
                ", id_user='" + id_user + '\'' +
                ", bz_bill='" + bz_bill + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", n_last=" + n_last +
                ", flag_finish=" + flag_finish +
                '}';
    }
}

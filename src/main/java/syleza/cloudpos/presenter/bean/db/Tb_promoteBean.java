/*
 * Holds one promotion rule row of tb_promote. The row covers the bill it belongs to, when it
 * applies by date, time, weekday and day of month, whom it applies to, how the discount or
 * cashback is given, and three numbered sets of discount, condition and result values. Most
 * settings, including numeric codes, are kept as Strings, so callers compare text such as "0" or
 * "1". Only the quantity and the yes/no flags are numeric. The class implements Serializable, and
 * toString ends each dump with a newline.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout. Adding, removing
 * or retyping a field changes it, and earlier serialized copies then cannot be read back.
 */
@Table(name = "tb_promote")
public class Tb_promoteBean implements Serializable {

    @Id
    @Column
    public String id;

    public String id_bill;  // 单据ID
    public String id_billmx; // 促销单据的明细ID
    public String sort_id;  // 排序号
    /**
     * The date and time bounds are Strings that this class never parses. Comparing two of them
     * with compareTo only gives date order if every value uses the same fixed-width format.
     */
    public String day_b;     //适用日期的开始日期
    public String day_e;     //适用日期的截至日期
    public String time_b;     //适用时间的开始时间
    public String time_e;     //适用时间的截至时间
    /**
     * yxj holds text, so "1".equals(yxj) tests for a priority rule, and a null yxj simply fails
     * that test instead of throwing.
     */
    public String yxj;     //优先级     0：正常   1：优先
    /**
     * weeks and days hold comma-separated lists in one string, such as "1,3,5". Splitting on ","
     * gives the entries, and an empty string splits into one empty entry, not zero.
     */
    public String weeks;    //星期（用,隔开）
    public String days;	//每月（用,隔开）
    public String rule_name;    //规则名称
    /**
     * id_object, style, examine, preferential and strategy are codes kept as text. Comparing one
     * with an int using == does not compile, so use equals with "0", "1" and so on.
     */
    public String id_object;   //适用对象    0：所有会员   1：部分会员   2：会员等级（复选）
    public String style; //优惠方式   1：折扣价     2：返现比例     3：返现固定金额
    public String examine;   //审核方式     0：自动     1：手动
    public String preferential;  //返现优惠    0：全部优惠     1：分期优惠 2：营业额优惠
    public String strategy;    //  返现策略   0：无限制      1：每天单次     2：每天累计
    /**
     * The three numbered discount, condition and result fields are all stored as unparsed text; no
     * method in this class converts them to numbers.
     */
    public String sl_largess_1;    //商品折扣1
    public String sl_largess_2;    //商品折扣2
    public String sl_largess_3;    //商品折扣3
    public String condition_1;    //返现策略条件1（反映活动 适用对象最低消费数量 关系）
    public String condition_2;   //赠送策略条件2（反映活动 适用对象最低消费数量 关系）
    public String condition_3;     //赠送策略条件3（反映活动 适用对象最低消费数量关系）
    public String result_1;    //返现优惠条件1（反映活动优惠值 折扣数量 关系）
    public String result_2;   //返现优惠条件2（反映活动优惠值 折扣数量 关系）
    public String result_3;     //返现优惠条件3（反映活动优惠值 折扣数量 关系）
    /**
     * zh_group holds the product id group as one string; nothing here splits or validates it.
     */
    public String zh_group;    //    商品ID组   主体
    /**
     * sl_billxl starts at 0.0, so getSl_billxl returns 0.0 rather than null on a new bean. Only an
     * explicit setSl_billxl(null) makes it null.
     */
    public Double sl_billxl = 0.0;   //当前促销活动的数量
    /**
     * The Integer flags stay null until set. Comparing one with an int using == unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer flag_zsz;      //  是否选择 可增送赠   0：不可增送      1：可增送
    /**
     * The flag_moling values run the other way from flag_tqx in the tb_pay bean: here 0 means
     * rounding, there 1 allows it.
     */
    public Integer flag_moling;   //  是否抹零   0：抹零     1：不抹零
    public Integer flag_stop;   //是否停用   0：否     1：是
    public String id_hyfl_list;
    public String id_create;    //     创建人id
    public String rq_create;    //创建时间
    /**
     * Deletion is a flag value, not removal. This class does nothing with it, so any filtering on
     * 1 happens in the code that reads the rows.
     */
    public Integer flag_delete;    //是否删除     0：否     1：是
    public String nlast;  // 时间戳

    public Tb_promoteBean() {
    }

    public String getCondition_1() {
        return condition_1;
    }

    public String getCondition_2() {
        return condition_2;
    }

    public String getCondition_3() {
        return condition_3;
    }

    public String getDay_b() {
        return day_b;
    }

    public String getDay_e() {
        return day_e;
    }

    public String getDays() {
        return days;
    }

    public String getExamine() {
        return examine;
    }

    public Integer getFlag_delete() {
        return flag_delete;
    }

    public Integer getFlag_moling() {
        return flag_moling;
    }

    public Integer getFlag_stop() {
        return flag_stop;
    }

    public Integer getFlag_zsz() {
        return flag_zsz;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_billmx() {
        return id_billmx;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_hyfl_list() {
        return id_hyfl_list;
    }

    public String getId_object() {
        return id_object;
    }

    public String getNlast() {
        return nlast;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getResult_1() {
        return result_1;
    }

    public String getResult_2() {
        return result_2;
    }

    public String getResult_3() {
        return result_3;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRule_name() {
        return rule_name;
    }

    public Double getSl_billxl() {
        return sl_billxl;
    }

    public String getSl_largess_1() {
        return sl_largess_1;
    }

    public String getSl_largess_2() {
        return sl_largess_2;
    }

    public String getSl_largess_3() {
        return sl_largess_3;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getStyle() {
        return style;
    }

    public String getTime_b() {
        return time_b;
    }

    public String getTime_e() {
        return time_e;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getYxj() {
        return yxj;
    }

    public String getZh_group() {
        return zh_group;
    }

    public void setCondition_1(String condition_1) {
        this.condition_1 = condition_1;
    }

    public void setCondition_2(String condition_2) {
        this.condition_2 = condition_2;
    }

    public void setCondition_3(String condition_3) {
        this.condition_3 = condition_3;
    }

    public void setDay_b(String day_b) {
        this.day_b = day_b;
    }

    public void setDay_e(String day_e) {
        this.day_e = day_e;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_moling(Integer flag_moling) {
        this.flag_moling = flag_moling;
    }

    public void setFlag_stop(Integer flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setFlag_zsz(Integer flag_zsz) {
        this.flag_zsz = flag_zsz;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_billmx(String id_billmx) {
        this.id_billmx = id_billmx;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_hyfl_list(String id_hyfl_list) {
        this.id_hyfl_list = id_hyfl_list;
    }

    public void setId_object(String id_object) {
        this.id_object = id_object;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public void setResult_1(String result_1) {
        this.result_1 = result_1;
    }

    public void setResult_2(String result_2) {
        this.result_2 = result_2;
    }

    public void setResult_3(String result_3) {
        this.result_3 = result_3;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public void setSl_billxl(Double sl_billxl) {
        this.sl_billxl = sl_billxl;
    }

    public void setSl_largess_1(String sl_largess_1) {
        this.sl_largess_1 = sl_largess_1;
    }

    public void setSl_largess_2(String sl_largess_2) {
        this.sl_largess_2 = sl_largess_2;
    }

    public void setSl_largess_3(String sl_largess_3) {
        this.sl_largess_3 = sl_largess_3;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTime_b(String time_b) {
        this.time_b = time_b;
    }

    public void setTime_e(String time_e) {
        this.time_e = time_e;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setYxj(String yxj) {
        this.yxj = yxj;
    }

    public void setZh_group(String zh_group) {
        this.zh_group = zh_group;
    }

    @Override
    public String toString() {
        // Ends with "}\n" instead of "}", so logging several beans in a row puts each on its own
        // line. nlast is printed without quotes, unlike the other String fields.
        return "Tb_promoteBean{" +
                "id='" + id + '\'' +
                ", id_bill='" + id_bill + '\'' +
                ", id_billmx='" + id_billmx + '\'' +
                ", sort_id='" + sort_id + '\'' +
                ", day_b='" + day_b + '\'' +
                ", day_e='" + day_e + '\'' +
                ", time_b='" + time_b + '\'' +
                ", time_e='" + time_e + '\'' +
                ", yxj='" + yxj + '\'' +
                ", weeks='" + weeks + '\'' +
                ", days='" + days + '\'' +
                ", rule_name='" + rule_name + '\'' +
                ", id_object='" + id_object + '\'' +
                ", style='" + style + '\'' +
                ", examine='" + examine + '\'' +
                ", preferential='" + preferential + '\'' +
                ", strategy='" + strategy + '\'' +
                ", sl_largess_1='" + sl_largess_1 + '\'' +
                ", sl_largess_2='" + sl_largess_2 + '\'' +
                ", sl_largess_3='" + sl_largess_3 + '\'' +
                ", condition_1='" + condition_1 + '\'' +
                ", condition_2='" + condition_2 + '\'' +
                ", condition_3='" + condition_3 + '\'' +
                ", result_1='" + result_1 + '\'' +
                ", result_2='" + result_2 + '\'' +
                ", result_3='" + result_3 + '\'' +
                ", zh_group='" + zh_group + '\'' +
                ", sl_billxl=" + sl_billxl +
                ", flag_zsz=" + flag_zsz +
                ", flag_moling=" + flag_moling +
                ", flag_stop=" + flag_stop +
                ", id_hyfl_list='" + id_hyfl_list + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast=" + nlast +
                "}\n";
    }
}

/*
 * Holds one promotion rule as public fields with no methods or constructors, so whatever reads or
 * fills it works on the fields directly. No field has an initializer, so every value, including
 * the Integer flags and the Double sl_billxl, is null until assigned and must be null-checked
 * before unboxing.
 */
package syleza.cloudpos.presenter.bean.entity.temp.promote;

public class Tb_promoteTempBean {
    public String id;
    public String examine;
    public String rule_name;
    public String id_bill;
    public String id_billmx;
    public String zh_group;
    public String yxj;
    public String strategy;
    public String preferential;
    /**
     * The condition, result and sl_largess fields each come in three numbered slots, all kept as
     * text.
     */
    public String condition_1;
    public String condition_2;
    public String condition_3;
    public String result_1;
    public String result_2;
    public String result_3;
    public String id_hyfl_list;              /**  会员分类 */
    public String id_object;
    public String style;
    public String sl_largess_1;
    public String sl_largess_2;
    public String sl_largess_3;
    public Double sl_billxl;
    public String days;
    public String weeks;
    public String day_b;
    public String day_e;
    public String time_b;
    public String time_e;
    public String sort_id;
    public String id_create;
    public String rq_create;
    public String nlast;
    public Long nlast_long;  //上次修改时间
    public Integer flag_delete;
    public Integer flag_zsz;   /** 是否发布到助手   0:未发布的:已发布*/
    public Integer flag_moling;/**是否快捷模板 1:快捷  0：不是*/
    public Integer flag_stop;  /** 是否暂停 0启动、1终止*/
}

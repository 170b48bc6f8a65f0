/*
 * Describes one entry of the tb_pos_function base-configuration table: a function with its code,
 * name, version, description, type, stop state, validation pattern and sort order. Every String
 * field starts as "" and every Integer field as null, so a new bean never yields null text but can
 * yield null flags. The class only stores values. Getters and setters mirror the public fields,
 * and toString prints all thirteen of them.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/***
 * 描    述：基础配置表
 ***/
@Table(name = "tb_pos_function")
public class Tb_pos_functionBean {
    /**
     * id is the key field and starts as "", not null.
     */
    @Id
    @Column
    public String id = ""; //功能id
    public String bm = ""; //功能编码
    public String mc = ""; //功能名称
    public String version = ""; //功能版本
    /**
     * The two flags use 0 differently. Here 0 means a system field, while for flag_stop 0 means
     * normal use. A bean with 0 in both is a system function that is in use.
     */
    public Integer flag_system; //是否是系统字段. 0是, 1否
    public String functiondescribe = ""; //功能描述
    public Integer flag_type; //状态
    /**
     * flag_stop is an Integer that stays null until set, so unboxing it for an int comparison
     * throws NullPointerException on a fresh bean.
     */
    public Integer flag_stop; //是否停用 0正常 1停用
    /**
     * regex is only stored here; no method compiles or applies it. Passed as-is to String.matches,
     * the empty default accepts only empty input: "".matches("") is true, "a".matches("") is
     * false.
     */
    public String regex = ""; //正则表达式，数据校验
    /**
     * sort_id is text, so ordering by it with compareTo puts "10" before "9".
     */
    public String sort_id = ""; //排序
    public String id_create = ""; //创建者
    /**
     * rq_create and nlast default to "", so an unset time reads as empty text rather than null.
     */
    public String rq_create = ""; //创建时间
    public String nlast = ""; //时间戳

    public Tb_pos_functionBean() {
    }

    public String getBm() {
        return bm;
    }

    public Integer getFlag_stop() {
        return flag_stop;
    }

    public Integer getFlag_system() {
        return flag_system;
    }

    public Integer getFlag_type() {
        return flag_type;
    }

    public String getFunctiondescribe() {
        return functiondescribe;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getMc() {
        return mc;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRegex() {
        return regex;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getVersion() {
        return version;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_stop(Integer flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setFlag_system(Integer flag_system) {
        this.flag_system = flag_system;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setFunctiondescribe(String functiondescribe) {
        this.functiondescribe = functiondescribe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "Tb_pos_functionBean{" +
                "id='" + id + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", version='" + version + '\'' +
                ", flag_system=" + flag_system +
                ", functiondescribe='" + functiondescribe + '\'' +
                ", flag_type=" + flag_type +
                ", flag_stop=" + flag_stop +
                ", regex='" + regex + '\'' +
                ", sort_id='" + sort_id + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}

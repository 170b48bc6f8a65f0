/*
 * Holds one function entry with an id, a code, a name, a min and a max bound kept as strings, and
 * a flag_type that selects how entries combine.
 */
package syleza.cloudpos.presenter.bean.entity;

public class FunctionsBean {

    private Integer id ;
    private String maxvalue ;
    private String minvalue ;
    private String bm ;
    private String mc ;
    /**
     * Any int is accepted; nothing here restricts it to the two values in the comment.
     */
    private int flag_type; //0与   1或

    /**
     * maxvalue comes before minvalue in the argument list, and swapping them still compiles
     * because both are Strings.
     */
    public FunctionsBean(Integer id, String maxvalue, String minvalue, String bm, String mc,int flag_type) {
        this.id = id;
        this.maxvalue = maxvalue;
        this.minvalue = minvalue;
        this.bm = bm;
        this.mc = mc;
        this.flag_type = flag_type;
    }

    public String getBm() {
        return bm;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public Integer getId() {
        return id;
    }

    public String getMaxvalue() {
        return maxvalue;
    }

    public String getMc() {
        return mc;
    }

    public String getMinvalue() {
        return minvalue;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxvalue(String maxvalue) {
        this.maxvalue = maxvalue;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }

    /**
     * Leaves id and every String null, and flag_type 0.
     */
    public FunctionsBean() {
    }
}

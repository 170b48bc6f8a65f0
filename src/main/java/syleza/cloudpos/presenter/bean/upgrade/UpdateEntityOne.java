/*
 * Carries an id, an allow key and a software string; the software string is stored wrapped in
 * square brackets.
 */
package syleza.cloudpos.presenter.bean.upgrade;

public class UpdateEntityOne {
    private String id;
    private String allowKey;
    private String Soft;

    public String getAllowKey() {
        return allowKey;
    }

    public String getId() {
        return id;
    }

    public String getSoft() {
        return Soft;
    }

    public void setAllowKey(String allowKey) {
        this.allowKey = allowKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Wraps the argument, not the stored value, so setSoft("abc") stores "[abc]" and calling it
     * again does not nest brackets; a null argument becomes "[null]".
     */
    public void setSoft(String soft) {
        Soft = "[" + soft + "]";
    }

    @Override
    public String toString() {
        return "UpdateEntityOne{" +
                "id='" + id + '\'' +
                ", allowKey='" + allowKey + '\'' +
                ", Soft='" + Soft + '\'' +
                '}';
    }
}

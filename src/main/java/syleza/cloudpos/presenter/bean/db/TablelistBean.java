/*
 * Maps the tablelist table as four string columns, name, field, sql and val, with accessors, two
 * constructors, a toString and no other logic.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/**
 * Mapped to "tablelist", with name the only field annotated @Id. Every field starts as "", but the
 * four-argument constructor stores its arguments as given, nulls included.
 */
@Table(name = "tablelist")
public class TablelistBean {

    @Id
    public String name = "";
    public String field = "";
    /**
     * sql is stored and returned as plain text; nothing in this class runs or checks it.
     */
    public String sql = "";
    public String val = "";

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getSql() {
        return sql;
    }

    public String getVal() {
        return val;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return "TablelistBean{" +
                "name='" + name + '\'' +
                ", field='" + field + '\'' +
                ", sql='" + sql + '\'' +
                ", val='" + val + '\'' +
                '}';
    }

    /**
     * Keeps the "" defaults; only the four-argument constructor or a setter replaces them.
     */
    public TablelistBean() {
        super();
    }

    /**
     * Arguments map by position to name, field, sql and val. Swapping two strings at a call site
     * still compiles and stores them in the wrong columns.
     */
    public TablelistBean(String name, String field, String sql, String val) {
        this.name = name;
        this.field = field;
        this.sql = sql;
        this.val = val;
    }
}

package common.orm.base.db.table;

import java.util.HashMap;

/**
 * One result row of a free query, every value as text under its column name.
 */
public class RowModel {
    private final HashMap<String, String> values = new HashMap<String, String>();

    public void add(String columnName, String value) {
        // A repeated column name keeps only the last value. getString returns null for a name that
        // was never added.
        values.put(columnName, value);
    }

    public String getString(String columnName) {
        return values.get(columnName);
    }
}

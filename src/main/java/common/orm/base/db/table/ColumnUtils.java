package common.orm.base.db.table;

import java.util.Date;

public class ColumnUtils {

    private ColumnUtils() {
    }

    /**
     * The form a value takes in SQLite: booleans as 1 or 0, dates as milliseconds, characters as
     * text; other values as they are.
     */
    public static Object toDbValue(Object value) {
        // true becomes 1 and false becomes 0, which ColumnConverter.BOOLEAN reads back with == 1.
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        // Also catches java.sql.Date, since it extends Date. Both are stored as milliseconds in
        // INTEGER columns.
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }
}

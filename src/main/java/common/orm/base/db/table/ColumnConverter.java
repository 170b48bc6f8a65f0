/*
 * Maps a Java field type to the SQLite column type it is stored as, and reads a cursor cell back
 * into a value of that type. of picks the constant from the field's declared class, treating
 * primitive and boxed forms alike. getColumnDbType supplies the type used for the column.
 * getFieldValue reverses what ColumnUtils.toDbValue wrote.
 */
package common.orm.base.db.table;

import android.database.Cursor;

import java.util.Date;

/**
 * How a field type is kept in SQLite: the column type, and the value read back from a cursor.
 */
public enum ColumnConverter {
    /**
     * Several constants share a column type, such as INTEGER for int, long, boolean and both
     * dates, so the constant, not the column type, decides which cursor getter runs.
     */
    INTEGER("INTEGER"), LONG("INTEGER"), SHORT("INTEGER"), BYTE("INTEGER"), BOOLEAN("INTEGER"),
    DOUBLE("REAL"), FLOAT("REAL"), STRING("TEXT"), CHAR("TEXT"), DATE("INTEGER"), SQL_DATE("INTEGER"),
    BLOB("BLOB");

    private final String columnDbType;

    ColumnConverter(String columnDbType) {
        this.columnDbType = columnDbType;
    }

    public String getColumnDbType() {
        return columnDbType;
    }

    /**
     * Null for an SQL NULL.
     */
    public Object getFieldValue(Cursor cursor, int index) {
        // NULL is checked before any getter because the numeric getters would turn it into 0 or
        // false.
        if (cursor.isNull(index)) {
            return null;
        }
        switch (this) {
            case INTEGER: return cursor.getInt(index);
            case LONG: return cursor.getLong(index);
            case SHORT: return cursor.getShort(index);
            // Reads an int and narrows it, so a stored 300 comes back as 44.
            case BYTE: return (byte) cursor.getInt(index);
            // Only exactly 1 reads as true: a stored 2 or -1 gives false, although toDbValue only
            // ever writes 1 or 0.
            case BOOLEAN: return cursor.getInt(index) == 1;
            case DOUBLE: return cursor.getDouble(index);
            case FLOAT: return cursor.getFloat(index);
            case CHAR: {
                String text = cursor.getString(index);
                // Empty text gives null; longer text keeps only its first character, so "ab" reads
                // as 'a'.
                return text.isEmpty() ? null : text.charAt(0);
            }
            case DATE: return new Date(cursor.getLong(index));
            case SQL_DATE: return new java.sql.Date(cursor.getLong(index));
            case BLOB: return cursor.getBlob(index);
            // Only STRING reaches this branch, since every other constant has its own case.
            default: return cursor.getString(index);
        }
    }

    /**
     * Null for a type that is not stored in a column.
     */
    public static ColumnConverter of(Class<?> type) {
        if (type == int.class || type == Integer.class) return INTEGER;
        if (type == long.class || type == Long.class) return LONG;
        if (type == short.class || type == Short.class) return SHORT;
        if (type == byte.class || type == Byte.class) return BYTE;
        if (type == boolean.class || type == Boolean.class) return BOOLEAN;
        if (type == double.class || type == Double.class) return DOUBLE;
        if (type == float.class || type == Float.class) return FLOAT;
        if (type == String.class) return STRING;
        if (type == char.class || type == Character.class) return CHAR;
        if (type == java.sql.Date.class) return SQL_DATE;
        if (type == Date.class) return DATE;
        if (type == byte[].class) return BLOB;
        // Exact class matches only, so a subclass or any other type gets null.
        return null;
    }
}

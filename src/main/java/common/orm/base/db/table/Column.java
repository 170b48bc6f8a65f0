package common.orm.base.db.table;

import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * A field of a bean and the column that stores it.
 */
public class Column {
    protected final Table table;
    protected final Field field;
    private final String columnName;
    private final ColumnConverter columnConverter;

    Column(Table table, Field field, String columnName) {
        this.table = table;
        this.field = field;
        this.columnName = columnName;
        // Null when ColumnConverter has no entry for the field type; such a column has no column
        // type and cannot be read from a cursor.
        this.columnConverter = ColumnConverter.of(field.getType());
        // Lets get and set below reach private fields. Without it, a non-public field throws
        // IllegalAccessException on every read and write.
        field.setAccessible(true);
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * The column's place in a result; always -1, so callers look it up by name.
     */
    public int getIndex() {
        return -1;
    }

    public ColumnConverter getColumnConverter() {
        return columnConverter;
    }

    public Table getTable() {
        return table;
    }

    public Field getColumnField() {
        return field;
    }

    /**
     * A NULL leaves a primitive field at its default.
     */
    public void setValueFromCursor(Object entity, Cursor cursor, int index) {
        setFieldValue(entity, columnConverter.getFieldValue(cursor, index));
    }

    protected void setFieldValue(Object entity, Object value) {
        // Field.set throws IllegalArgumentException when given null for a primitive field.
        // Returning early leaves the field as it was, for example 0 or false.
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so callers of this reflection helper need no checked-exception
            // handling.
            throw new IllegalStateException(e);
        }
    }

    public Object getFieldValue(Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field's value in its SQLite form.
     */
    public Object getColumnValue(Object entity) {
        return ColumnUtils.toDbValue(getFieldValue(entity));
    }

    public String getColumnDbType() {
        return columnConverter.getColumnDbType();
    }
}

package common.orm.base.db.table;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * A column that holds the value of a column of another table.
 */
public class ForeignColumn extends Column {
    private final String foreignColumnName;

    ForeignColumn(Table table, Field field, String columnName, String foreignColumnName) {
        super(table, field, columnName);
        this.foreignColumnName = foreignColumnName;
    }

    public String getForeignColumnName() {
        return foreignColumnName;
    }

    /**
     * The element type for a generic field (a list or query of rows), else the field's type.
     */
    public Class<?> getForeignEntityType() {
        if (field.getGenericType() instanceof ParameterizedType) {
            // Only the first type argument is used, so a List<Order> gives Order. A wildcard or
            // type variable there is not a Class, and this cast throws ClassCastException.
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        // A non-generic field refers to a single row, so its own type is the entity type.
        return field.getType();
    }
}

package common.orm.base.db.table;

import android.database.Cursor;

import com.syleza.xutils.db.sqlite.ColumnValueQuery;

import java.lang.reflect.Field;

/**
 * A ColumnValueQuery field: not stored, but set to the rows of the other table whose foreign
 * column equals this row's value of column.
 */
public class FinderColumn extends ForeignColumn {

    FinderColumn(Table table, Field field, String columnName, String foreignColumnName) {
        super(table, field, columnName, foreignColumnName);
    }

    /**
     * Takes the value from the entity, whose columns are already read, so the cursor is unused.
     */
    @Override
    public void setValueFromCursor(Object entity, Cursor cursor, int index) {
        // The id column is matched first, then columnMap is searched by the same name. The value
        // comes from the entity, so that column must already be set.
        Column valueColumn = getColumnName().equals(table.id.getColumnName()) ? table.id : table.columnMap.get(getColumnName());
        // The rows are not loaded here; only the column and this row's value go into the query.
        setFieldValue(entity, new ColumnValueQuery<Object>(this, valueColumn.getFieldValue(entity)));
    }
}

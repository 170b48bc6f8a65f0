/*
 * Turns WCDB cursor rows into generic rows or mapped entities, and keeps a process-wide cache of
 * built entities keyed by class and id. cursorToEntity clears that cache whenever it is passed a
 * cache version different from the last one, so a new version drops every entry at once.
 * CallCounter keeps a running count of its calls, skipping those that come from the two query
 * classes.
 */
package com.syleza.xutils.db.sqlite;

import com.tencent.wcdb.Cursor;

import common.orm.base.Database;
import common.orm.base.db.table.Column;
import common.orm.base.db.table.ForeignColumn;
import common.orm.base.db.table.RowModel;
import common.orm.base.db.table.Table;
import app.log.Logger;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class SqliteUtils {
    /**
     * Copies every column as a string under its column name. A null cursor gives null rather than
     * an empty row.
     */
    public static RowModel cursorToRow(Cursor cursor) {
        RowModel r = null;
        if (cursor != null) {
            r = new RowModel();
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                r.add(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        return r;
    }

    private static class EntityCache {
        /**
         * Keys are the class name, "#" and the id, so a class named Foo with id 5 gives "Foo#5".
         */
        private static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<String, Object>();
        private static long cacheVersion = 0;

        public static <T> T getCached(Class<T> clazz, Object id) {
            return (T) cache.get(clazz.getName() + "#" + id);
        }

        public static <T> void putCached(Class<T> clazz, Object id, Object entity) {
            cache.put(clazz.getName() + "#" + id, entity);
        }

        /**
         * Clears every entry whenever the version differs. Starting from 0, a first call with 0
         * keeps the cache, and a call with 1 clears it.
         */
        public static void checkVersion(long version) {
            if (cacheVersion != version) {
                cache.clear();
                cacheVersion = version;
            }
        }
    }

    public static <T> T cursorToEntity(Database db, Cursor cursor, Class<T> entityType, long cacheVersion) {
        T entity = null;
        if (db != null && cursor != null) {
            EntityCache.checkVersion(cacheVersion);
            Object idValue = null;
            try {
                Table table = Table.get(db, entityType);
                Column id = table.id;
                String idFieldName = id.getColumnName();
                // A negative stored index means the id column's position is not known, so it is
                // looked up by name in this cursor.
                int idIndex = id.getIndex();
                if (idIndex < 0) {
                    idIndex = cursor.getColumnIndex(idFieldName);
                }
                idValue = id.getColumnConverter().getFieldValue(cursor, idIndex);
                // A cached instance is returned as is, without reading the other columns of this
                // row.
                entity = EntityCache.getCached(entityType, idValue);
                if (entity == null) {
                    entity = entityType.newInstance();
                    id.setValueFromCursor(entity, cursor, idIndex);
                    // The new entity is cached before its remaining columns are filled, so it is
                    // already in the cache while those setters and the foreign columns run.
                    EntityCache.putCached(entityType, idValue, entity);

                    int columnCount = cursor.getColumnCount();
                    for (int i = 0; i < columnCount; i++) {
                        String columnName = cursor.getColumnName(i);

                        // Cursor columns that have no mapped Column are skipped.
                        Column column = table.columnMap.get(columnName);
                        if (column != null) {
                            column.setValueFromCursor(entity, cursor, i);
                        }
                    }
                    Collection<ForeignColumn> foreignColumns = table.foreignColumnMap.values();
                    for (ForeignColumn foreignColumn : foreignColumns) {
                        // Foreign columns are called with a null cursor and index 0 rather than a
                        // position in this row.
                        foreignColumn.setValueFromCursor(entity, null, 0);
                    }
                }
            } catch (Throwable ex) {
                if (entity != null) {
                    // The two-argument remove drops the entry only while it still maps to this
                    // instance. The error is then logged and null is returned instead of a partly
                    // filled entity.
                    EntityCache.cache.remove(entityType.getName() + "#" + idValue, entity);
                }
                Logger.error(ex.getMessage(), ex);
                return null;
            }
        }

        return entity;
    }

    public static class CallCounter {
        private static final String queryClassName = ColumnValueQuery.class.getName();
        private static final String selectorClassName = IdQuery.class.getName();
        private static long callCount = 0;

        // Counts only calls whose caller is not one of the query classes
        public static long getCallCount() {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String callerClassName = elements[4].getClassName();
            if (!callerClassName.equals(queryClassName) && !callerClassName.equals(selectorClassName)) {
                callCount++;
            }
            return callCount;
        }

    }
}

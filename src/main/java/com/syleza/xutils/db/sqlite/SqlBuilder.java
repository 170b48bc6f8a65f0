/*
 * Turns a bean, through its Table metadata, into INSERT, REPLACE, UPDATE, DELETE and CREATE TABLE
 * statements. Each comes back as SqlArgs: the SQL text with "?" marks plus the values to bind, in
 * the same order. Table and column names are written in double quotes. Database calls these
 * builders and runs what they return.
 */
package com.syleza.xutils.db.sqlite;

import com.syleza.xutils.exception.DbException;

import common.orm.base.Database;
import common.orm.base.db.table.Column;
import common.orm.base.db.table.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the SQL of the database's writes from a bean, values as parameters.
 */
public class SqlBuilder {

    private SqlBuilder() {
    }

    /**
     * Columns whose value is null are left out, so they take the column's default.
     */
    public static SqlArgs buildInsert(Database db, Object entity) {
        return buildInsert(db, entity, "INSERT");
    }

    /**
     * INSERT OR REPLACE: a row with the same key is replaced.
     */
    public static SqlArgs buildReplace(Database db, Object entity) {
        return buildInsert(db, entity, "REPLACE");
    }

    private static SqlArgs buildInsert(Database db, Object entity, String verb) {
        Table table = Table.get(db, entity.getClass());
        List<Column> columns = new ArrayList<Column>();
        // The key column comes first, and only when the bean carries a key; a null key is left for
        // SQLite to fill in.
        if (table.getIdValue(entity) != null) {
            columns.add(table.id);
        }
        columns.addAll(table.columnMap.values());
        SqlArgs result = new SqlArgs();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Column column : columns) {
            Object value = column.getColumnValue(entity);
            // Example: key null, name "tea", price null gives INSERT INTO "t" ("name") VALUES (?)
            // with args ["tea"].
            if (value != null) {
                names.append(names.length() > 0 ? "," : "").append('"').append(column.getColumnName()).append('"');
                marks.append(marks.length() > 0 ? ",?" : "?");
                result.addArg(value);
            }
        }
        result.setSql(verb + " INTO \"" + table.tableName + "\" (" + names + ") VALUES (" + marks + ")");
        return result;
    }

    /**
     * Sets the given columns, or all when none are given, on the row with the bean's key.
     */
    public static SqlArgs buildUpdate(Database db, Object entity, String... updateColumnNames) throws DbException {
        Table table = Table.get(db, entity.getClass());
        Object idValue = table.getIdValue(entity);
        // Without a key the WHERE could not pick the row, so the call fails before any SQL is
        // built.
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        // Names that match no column are ignored. Matching uses the exact column name, case
        // included.
        List<String> only = updateColumnNames == null || updateColumnNames.length == 0 ? null : Arrays.asList(updateColumnNames);
        SqlArgs result = new SqlArgs();
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table.tableName).append("\" SET ");
        boolean first = true;
        for (Column column : table.columnMap.values()) {
            if (only == null || only.contains(column.getColumnName())) {
                sql.append(first ? "" : ",").append('"').append(column.getColumnName()).append("\"=?");
                // Unlike the insert, null values are bound here, so they set the column to NULL.
                result.addArg(column.getColumnValue(entity));
                first = false;
            }
        }
        sql.append(" WHERE \"").append(table.id.getColumnName()).append("\"=?");
        // The key is added last to match the final "?". For example, update(bean, "price") gives
        // UPDATE "t" SET "price"=? WHERE "id"=? with args [price, key].
        result.addArg(idValue);
        result.setSql(sql.toString());
        return result;
    }

    public static SqlArgs buildDelete(Database db, Object entity) throws DbException {
        Table table = Table.get(db, entity.getClass());
        Object idValue = table.getIdValue(entity);
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        // Uses the bean's runtime class, the same class its Table was read from above.
        return buildDeleteById(db, entity.getClass(), idValue);
    }

    public static SqlArgs buildDeleteById(Database db, Class<?> entityType, Object idValue) {
        Table table = Table.get(db, entityType);
        SqlArgs result = new SqlArgs("DELETE FROM \"" + table.tableName + "\" WHERE \"" + table.id.getColumnName() + "\"=?");
        result.addArg(idValue);
        return result;
    }

    public static SqlArgs buildCreateTable(Database db, Class<?> entityType) {
        Table table = Table.get(db, entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.tableName).append("\" (\"")
                .append(table.id.getColumnName()).append("\" ");
        // An auto-increment key is written as INTEGER, which SQLite requires for AUTOINCREMENT;
        // any other key keeps its column's own type.
        sql.append(table.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT" : table.id.getColumnDbType() + " PRIMARY KEY");
        for (Column column : table.columnMap.values()) {
            // Only each column's name and type are written, with no NOT NULL, UNIQUE or default.
            sql.append(", \"").append(column.getColumnName()).append("\" ").append(column.getColumnDbType());
        }
        return new SqlArgs(sql.append(")").toString());
    }
}

/*
 * Collects the parts of a SELECT on one bean's table through chained calls: a WhereBuilder, ORDER
 * BY terms, a limit and an offset. It then turns them into SQL. toSqlArgs and toCountSqlArgs give
 * parameterised SQL to Database, while toString writes the values in as literals. The constructor
 * resolves the table name once, through Table.getTableName.
 */
package com.syleza.xutils.db.sqlite;

import common.orm.base.db.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A query for rows of one bean class: Selector.from(cls).where(...).and(...).orderBy(...).limit(n).
 */
public class Selector {
    private final Class<?> entityType;
    private final String tableName;
    private WhereBuilder whereBuilder;
    private final List<String> orderByList = new ArrayList<String>();
    /**
     * 0 means no LIMIT clause, and the offset is written only together with a positive limit.
     */
    private int limit = 0;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
        this.tableName = Table.getTableName(entityType);
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        // Replaces any conditions set before, unlike and.
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        whereBuilder().and(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder where) {
        // whereBuilder() runs before its argument is evaluated, so the field is set by then. With
        // no items yet, the group gets no conjunction: and(x) on a fresh Selector gives "(x = ?)",
        // and after where("a", "=", 1) it gives "a = ? AND (x = ?)".
        whereBuilder().group(whereBuilder.getWhereItemSize() == 0 ? null : "AND", where);
        return this;
    }

    public Selector expr(String expr) {
        whereBuilder().expr(expr);
        return this;
    }

    private WhereBuilder whereBuilder() {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b();
        }
        return whereBuilder;
    }

    public Selector orderBy(String columnName) {
        orderByList.add(columnName);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        // Example: orderBy("price", true) stores "price DESC". The one-argument overload stores
        // the bare name, so SQLite's default ascending order applies.
        orderByList.add(columnName + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getTableName() {
        return tableName;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /**
     * The SELECT with its values as parameters.
     */
    public SqlArgs toSqlArgs() {
        SqlArgs sqlArgs = new SqlArgs();
        sqlArgs.setSql(toSql("*", true, sqlArgs));
        return sqlArgs;
    }

    /**
     * SELECT COUNT(*) of the matching rows, without order and limit.
     */
    public SqlArgs toCountSqlArgs() {
        SqlArgs sqlArgs = new SqlArgs();
        sqlArgs.setSql(toSql("COUNT(*)", false, sqlArgs));
        return sqlArgs;
    }

    private String toSql(String columns, boolean orderAndLimit, SqlArgs sqlArgs) {
        // A null SqlArgs (from toString) leaves args null, which makes WhereBuilder write literal
        // values instead of "?".
        List<Object> args = sqlArgs == null ? null : new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM \"").append(tableName).append("\"");
        // A builder with no items adds no WHERE, so the query then matches every row.
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder.toSql(args));
        }
        if (orderAndLimit && !orderByList.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orderByList.size(); i++) {
                sql.append(i > 0 ? "," : "").append(orderByList.get(i));
            }
        }
        if (orderAndLimit && limit > 0) {
            // Example: limit(10).offset(20) appends " LIMIT 10 OFFSET 20".
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        if (args != null) {
            // Args are copied only after the SQL is complete. They come only from the WHERE, in
            // the order of its "?" marks.
            for (Object arg : args) {
                sqlArgs.addArg(arg);
            }
        }
        return sql.toString();
    }

    @Override
    public String toString() {
        return toSql("*", true, null);
    }
}

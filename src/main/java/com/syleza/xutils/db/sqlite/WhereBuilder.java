/*
 * Keeps an ordered list of WHERE items (conditions, raw expressions and nested groups) and renders
 * them in one pass. Each condition stores its own conjunction, with none on the first, so the
 * clause reads left to right as the calls were made. Selector calls toSql with a list to gather
 * bound values, while toString passes null and gets literal values.
 */
package com.syleza.xutils.db.sqlite;

import common.orm.base.db.table.ColumnUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The WHERE clause of a query. Values go to the database as parameters; toString() writes them
 * in as quoted literals, for callers that put the clause into SQL of their own.
 */
public class WhereBuilder {
    /**
     * Each item is an expression (String), a condition (Object[]{conj, column, op, value}) or a
     * group (Object[]{conj, WhereBuilder}).
     */
    private final List<Object> whereItems = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        // The first item gets no conjunction, so b().and(...) and b().or(...) both start bare.
        whereItems.add(new Object[]{whereItems.isEmpty() ? null : "AND", columnName, op, value});
        return this;
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        whereItems.add(new Object[]{whereItems.isEmpty() ? null : "OR", columnName, op, value});
        return this;
    }

    /**
     * Appends SQL as it is, e.g. "AND (a = 1 OR b = 2)".
     */
    public WhereBuilder expr(String expr) {
        // The leading space separates the text from what comes before. The text must carry its own
        // conjunction, and it is neither escaped nor bound.
        whereItems.add(" " + expr);
        return this;
    }

    /**
     * Package-private: Selector.and(WhereBuilder) uses it to nest another builder in parentheses.
     * A null conj writes no conjunction.
     */
    WhereBuilder group(String conj, WhereBuilder where) {
        whereItems.add(new Object[]{conj, where});
        return this;
    }

    public int getWhereItemSize() {
        return whereItems.size();
    }

    /**
     * The clause with "?" for each value, the values added to args; with args null, the values
     * are written in.
     */
    String toSql(List<Object> args) {
        // Example: b("a", "=", 1).or("b", "=", null).expr("AND c > 0") renders "a = ? OR b IS NULL
        // AND c > 0" with args [1].
        StringBuilder sql = new StringBuilder();
        for (Object item : whereItems) {
            if (item instanceof String) {
                sql.append(item);
                continue;
            }
            Object[] parts = (Object[]) item;
            // Separates a condition from earlier text; raw expressions bring their own space.
            if (sql.length() > 0) {
                sql.append(" ");
            }
            if (parts[0] != null) {
                sql.append(parts[0]).append(" ");
            }
            if (parts.length == 2) {
                // The nested builder appends to the same args list, so its values keep their place
                // among the outer "?" marks.
                sql.append("(").append(((WhereBuilder) parts[1]).toSql(args)).append(")");
            } else {
                appendCondition(sql, (String) parts[1], (String) parts[2], parts[3], args);
            }
        }
        return sql.toString();
    }

    private static void appendCondition(StringBuilder sql, String columnName, String op, Object value, List<Object> args) {
        sql.append(columnName);
        String upperOp = op.trim().toUpperCase();
        // A null value with = or IS becomes IS NULL and binds nothing, because "= NULL" never
        // matches in SQL.
        if (value == null && ("=".equals(upperOp) || "IS".equals(upperOp))) {
            sql.append(" IS NULL");
        } else if (value == null && ("!=".equals(upperOp) || "<>".equals(upperOp) || "IS NOT".equals(upperOp))) {
            sql.append(" IS NOT NULL");
        } else if (upperOp.endsWith("IN")) {
            sql.append(" ").append(op).append(" (");
            // Each item gets its own "?": IN with [1,2,3] gives "(?,?,?)", and an empty array
            // gives "()".
            List<Object> values = toList(value);
            for (int i = 0; i < values.size(); i++) {
                sql.append(i > 0 ? "," : "");
                appendValue(sql, values.get(i), args);
            }
            sql.append(")");
        } else if (upperOp.endsWith("BETWEEN")) {
            // Only the first two items are used, and fewer than two throws
            // IndexOutOfBoundsException.
            List<Object> values = toList(value);
            sql.append(" ").append(op).append(" ");
            appendValue(sql, values.get(0), args);
            sql.append(" AND ");
            appendValue(sql, values.get(1), args);
        } else {
            sql.append(" ").append(op).append(" ");
            appendValue(sql, value, args);
        }
    }

    private static List<Object> toList(Object value) {
        List<Object> values = new ArrayList<Object>();
        // Accepts any Iterable or array, including primitive arrays, read through
        // java.lang.reflect.Array. Anything else, null included, becomes a one-item list.
        if (value instanceof Iterable) {
            for (Iterator<?> it = ((Iterable<?>) value).iterator(); it.hasNext(); ) {
                values.add(it.next());
            }
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else {
            values.add(value);
        }
        return values;
    }

    private static void appendValue(StringBuilder sql, Object value, List<Object> args) {
        // Both the bound form and the literal form use the value as returned by
        // ColumnUtils.toDbValue.
        value = ColumnUtils.toDbValue(value);
        if (args != null) {
            sql.append("?");
            args.add(value);
        } else if (value == null) {
            sql.append("NULL");
        } else if (value instanceof Number) {
            // Numbers go in unquoted, as their toString.
            sql.append(value);
        } else {
            // Single quotes are doubled, so it's is written 'it''s'.
            sql.append("'").append(value.toString().replace("'", "''")).append("'");
        }
    }

    @Override
    public String toString() {
        return toSql(null);
    }
}

/*
 * Looks up foreign entities whose foreign column equals a given value, through the table and
 * database reached from a FinderColumn. The value is converted to its database form once, in the
 * constructor. Both finders build the same Selector and differ only in returning all matches or
 * the first one.
 */
package com.syleza.xutils.db.sqlite;

import com.syleza.xutils.exception.DbException;

import common.orm.base.db.table.ColumnUtils;
import common.orm.base.db.table.FinderColumn;
import common.orm.base.db.table.Table;

import java.util.List;

/**
 * 列值查询构造器
 */
public class ColumnValueQuery<T> {
    private final FinderColumn owner;
    private Object value;

    public ColumnValueQuery(FinderColumn owner, Object value) {
        this.owner = owner;
        this.value = ColumnUtils.toDbValue(value);
    }

    /**
     * Returns null, not an empty list, when the owner has no table.
     */
    public List<T> findAll() throws DbException {
        @SuppressWarnings("unchecked")
        Table table = owner.getTable();
        return table != null ? table.db.findAll(Selector.from(owner.getForeignEntityType()).where(owner.getForeignColumnName(), "=", value)) : null;
    }

    public Object getValue() {
        return this.value;
    }

    public T findFirst() throws DbException {
        @SuppressWarnings("unchecked")
        Table table = owner.getTable();
        return table != null ? table.db.findFirst(Selector.from(owner.getForeignEntityType()).where(owner.getForeignColumnName(), "=", value)) : null;
    }
}

/*
 * Same lookup as ColumnValueQuery but driven by a ForeignColumn. The value is converted to its
 * database form at construction. Each finder selects the foreign entity type where the foreign
 * column equals that value, using the owning table's database.
 */
package com.syleza.xutils.db.sqlite;

import com.syleza.xutils.exception.DbException;

import common.orm.base.db.table.ColumnUtils;
import common.orm.base.db.table.ForeignColumn;
import common.orm.base.db.table.Table;

import java.util.List;

/**
 * 列值查询构造器
 */
public class IdQuery<T> {
    private final ForeignColumn owner;
    private final Object value;

    public IdQuery(ForeignColumn owner, Object value) {
        this.owner = owner;
        this.value = ColumnUtils.toDbValue(value);
    }

    public List<T> findAll() throws DbException {
        @SuppressWarnings("unchecked")
        Table table = owner.getTable();
        return table != null ? table.db.findAll(Selector.from(owner.getForeignEntityType()).where(owner.getForeignColumnName(), "=", value)) : null;
    }

    /**
     * Returns null when the owner has no table.
     */
    public T findFirst() throws DbException {
        @SuppressWarnings("unchecked")
        Table table = owner.getTable();
        return table != null ? table.db.findFirst(Selector.from(owner.getForeignEntityType()).where(owner.getForeignColumnName(), "=", value)) : null;
    }
}

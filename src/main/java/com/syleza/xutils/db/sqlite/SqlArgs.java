/*
 * Pairs an SQL string with its bind arguments, which are added in order through the
 * package-private addArg.
 */
package com.syleza.xutils.db.sqlite;

import java.util.ArrayList;

public class SqlArgs {
    /**
     * Created on the first addArg call. Until then, getArgs and toArray return null rather than an
     * empty collection.
     */
    private ArrayList<Object> args;
    private String sql;

    public SqlArgs() {

    }

    void addArg(Object arg) {
        if(args == null) {
            args = new ArrayList<Object>();
        }
        this.args.add(arg);
    }

    public ArrayList<Object> getArgs() {
        return args;
    }

    public Object[] toArray(){
        if(args != null) {
            return args.toArray();
        }
        return null;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public SqlArgs(String sql) {
        this.sql = sql;
    }
}

/*
 * Pairs proname with proparam as two public strings; toString prints both in quotes, showing null
 * for unset ones.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：存储过程参数
 */
public class ProcedureBean {
    public String proname;
    public String proparam;

    @Override
    public String toString() {
        return "ProcedureBean{" +
                "proname='" + proname + '\'' +
                ", proparam='" + proparam + '\'' +
                '}';
    }
}

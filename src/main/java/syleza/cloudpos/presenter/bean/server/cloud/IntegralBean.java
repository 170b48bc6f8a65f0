/*
 * Wraps a single double, jf_qm, which the only constructor sets and the setter can change later.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class IntegralBean {

    /**
     * This field is package-private, so classes in this package can read or write it without using
     * the accessors.
     */
    double jf_qm;

    /**
     * This is the only constructor, and there is no no-argument form, so new IntegralBean() does
     * not compile and a value must always be given.
     */
    public IntegralBean(double jf_qm) {
        this.jf_qm = jf_qm;
    }

    public double getJf_qm() {
        return jf_qm;
    }

    public void setJf_qm(double jf_qm) {
        this.jf_qm = jf_qm;
    }

    @Override
    public String toString() {
        return "IntegralBean{" +
                "jf_qm=" + jf_qm +
                '}';
    }
}

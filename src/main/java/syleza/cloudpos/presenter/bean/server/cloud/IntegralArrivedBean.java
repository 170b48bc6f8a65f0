/*
 * Holds two doubles, jf_qm and add_jf, behind getters and setters. Both start at 0.0, and nothing
 * relates one to the other, so any sum or difference must be worked out by the caller.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class IntegralArrivedBean {

    private double jf_qm;
    private double add_jf;

    public double getAdd_jf() {
        return add_jf;
    }

    public double getJf_qm() {
        return jf_qm;
    }

    public void setAdd_jf(double add_jf) {
        this.add_jf = add_jf;
    }

    public void setJf_qm(double jf_qm) {
        this.jf_qm = jf_qm;
    }
}

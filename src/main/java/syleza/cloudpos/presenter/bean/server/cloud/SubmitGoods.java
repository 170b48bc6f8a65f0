/*
 * Holds one goods line in public fields, with identifiers, barcode and unit as strings and
 * quantities and amounts as doubles defaulting to 0.0.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class SubmitGoods {

    public String id_sp;
    public String id_shopsp;
    public String id_kcsp;
    public String barcode;
    public String dw;
    public double sl;
    public double dj;
    public double zk;
    public double zhl;
    public double je;
    public double sl_kc;
    public double sl_total;
    public String bz;
}

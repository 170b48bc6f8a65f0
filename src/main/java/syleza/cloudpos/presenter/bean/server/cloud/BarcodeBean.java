/*
 * Pairs two public strings, barcode and bm, each starting as the empty string instead of null.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class BarcodeBean {

    public String barcode = "";
    public String bm = "";
}

package syleza.cloudpos.presenter.bean.db.query;

/**
 * Represents a bean class that is not a table in a database. Instead it is an object
 * that is used through a query as a template for encapsulating data selected from columns of
 * several tables.
 *
 * This bean encapsulates information that is displayed on the screens of the
 * sales detail report.
 */
public class LocalReportSalesDetailQueryBean {
    //the item name
    public String mc_sp;
    //the caption for unit
    public String dw;
    //the barcode
    public String barcode;
    //the retail price per unit
    public double dj;
    //the quantity value (amount) sold of that item
    public double sl;
    //the total retail price of this item, price times quantity
    public double je_ys;
    //the purchase price per unit
    public double dj_jh;
}

package syleza.cloudpos.presenter.bean.db.query;

/**
 * Sums over the rows of LocalReportSalesDetailQueryBean, one field per summed column.
 */
public class LocalReportSalesDetailTotalQueryBean {
    //the total retail price of all items
    public double je_ys_total;
    //the quantity value (amount) sold of all items
    public double sl_total;
    //the total retail price of all items, price times quantity
    public double dj_total;
    //the total purchase price  of all items
    public double dj_jh_total;
}

/*
 * Extends Td_ls_2cBean with four string fields for display: barcode, dw, spFlName and spName. Each
 * has a getter and setter that read or write the field declared here.
 */
package syleza.cloudpos.presenter.bean.entity.report;

import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;

public class ReportFormRetailSalesDetailBean extends Td_ls_2cBean {
    
    public String getBarcode() {
        return barcode;
    }
    
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
    
    /**
     * Overrides the parent's getDw and setDw, so both go through the dw field declared in this
     * class rather than any parent storage.
     */
    @Override
    public String getDw() {
        return dw;
    }
    
    @Override
    public void setDw(String dw) {
        this.dw = dw;
    }
    
    public String getSpFlName() {
        return spFlName;
    }
    
    public void setSpFlName(String spFlName) {
        this.spFlName = spFlName;
    }
    
    public String getSpName() {
        return spName;
    }
    
    public void setSpName(String spName) {
        this.spName = spName;
    }
    
    /**
     * These fields are public, so code may bypass the accessors, with the same effect.
     */
    public String barcode;
    public String dw;
    public String spFlName;
    public String spName;
}

/*
 * Looks up barcode rows for a product id in the shared database and skips rows marked deleted.
 */
package syleza.cloudpos.presenter.dao;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class BarcodeDao extends BaseDao {

    public BarcodeDao() {
        super(AppContextHolder.getAppContext());
    }

    private Selector buildQuery() {
        return Selector.from(Tb_sp_barcodeBean.class)
                .where("flag_delete", "=", "0");
    }

    /**
     * Returns the first non-deleted row with this id_sp; if several rows match, the database's row
     * order decides which one is returned.
     */
    public Tb_sp_barcodeBean findBySpId(String spId) throws DbException {
        return db.findFirst(
                buildQuery()
                        .and("id_sp", "=", spId)
        );
    }

}

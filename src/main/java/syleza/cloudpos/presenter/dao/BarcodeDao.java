package syleza.cloudpos.presenter.dao;

import com.syleza.xutils.db.sqlite.e_2;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class BarcodeDao extends BaseDao {

    public BarcodeDao() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * Only rows with flag_delete 0 are matched.
     */
    private e_2 buildQuery() {
        return e_2.d(Tb_sp_barcodeBean.class)
                .n("flag_delete", "=", "0");
    }

    public Tb_sp_barcodeBean findBySpId(String spId) throws DbException {
        return db.y(
                buildQuery()
                        .b("id_sp", "=", spId)
        );
    }

}

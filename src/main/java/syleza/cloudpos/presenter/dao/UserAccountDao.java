/*
 * Reads and updates Tb_userBean rows by primary key or by username through the inherited db
 * handle.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class UserAccountDao extends BaseDao {
    public UserAccountDao(Context context) {
        super(context);
    }

    public UserAccountDao() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * A DbException is printed and turned into null, so null here means either no such user or a
     * failed query.
     */
    public  Tb_userBean findById( String id ) {
        try {
            return db.findById( Tb_userBean.class, id );
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike findById, errors are thrown to the caller; the first row with this exact username is
     * returned.
     */
    public Tb_userBean findByUsername(String username) throws DbException {
        Selector selector = Selector.from( Tb_userBean.class ).where("username", "=", username );
        return (Tb_userBean) db.findFirst( selector );
    }

    public void update(Tb_userBean bean) throws DbException {
        db.update( bean );
    }
}

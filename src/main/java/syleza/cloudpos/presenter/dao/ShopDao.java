/*
 * Looks up single Tb_shopBean rows by a given id, by the id_shop held in the session's cloud
 * store, or by flag_type 1, each returning the first match.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class ShopDao extends BaseDao {
    public ShopDao(Context context) {
        super(context);
    }

    public ShopDao() {
        super(AppContextHolder.getAppContext());
    }

    public Tb_shopBean findById(String id) throws DbException {
        Selector selector = Selector.from( Tb_shopBean.class)
                .where("id", "=", id);
        return (Tb_shopBean) db.findFirst( selector );
    }

    public Tb_shopBean findCurrentShop() throws DbException {
        Selector selector = Selector.from( Tb_shopBean.class)
                .where("id", "=", SessionStore.getCloudStore().id_shop );
        return (Tb_shopBean) db.findFirst( selector );
    }

    public Tb_shopBean findMainShop() throws DbException {
        Selector selector = Selector.from( Tb_shopBean.class)
                .where("flag_type", "=", 1 );
        return (Tb_shopBean) db.findFirst( selector );
    }
}

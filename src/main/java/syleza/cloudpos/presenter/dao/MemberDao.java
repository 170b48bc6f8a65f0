/*
 * Finds a non-deleted Tb_hyBean member by id within one shop, where the shop comes from the
 * session's cloud store and ParamStore decides which of its two shop ids is used.
 */
package syleza.cloudpos.presenter.dao;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.WhereBuilder;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_hyBean;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;

public class MemberDao extends BaseDao {

    public MemberDao() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * Share setting 1 selects the master-shop id; any other value selects the store's own shop id.
     */
    private boolean isMasterMode() {
        return ParamStore.getHyShopShare() == 1;
    }

    protected Selector createSelector() {
        Selector selector = Selector.from(Tb_hyBean.class);
        // A null flag_delete counts as 0 here, so such rows are kept; only rows with flag_delete 1
        // are excluded.
        selector.expr("ifnull( flag_delete, 0 ) != 1");
        AppLogger.logDebug(" Selector : " + selector);
        return selector;
    }

    public Tb_hyBean findMember(String id) throws DbException {
        CloudStore session = SessionStore.getCloudStore();
        // With no cloud store in the session there is no shop to filter by, so the lookup is
        // skipped and null is returned.
        if (session == null) return null;
        // Example: share setting 1 with id_shop_master "M" and id_shop "S" searches shop "M";
        // setting 0 searches "S".
        return findMemberInShop(id, isMasterMode() ? session.id_shop_master : session.id_shop);
    }

    public Tb_hyBean findMemberInShop(String id, String shopId) throws DbException {
        WhereBuilder where = WhereBuilder.b().and("id", "=", id).and("id_shop", "=", shopId);
        // The id and shop conditions are combined with AND onto the deletion filter from
        // createSelector.
        Selector selector = createSelector().and(where);
        Tb_hyBean bean = (Tb_hyBean) db.findFirst(selector);
        return bean;
    }
}

/*
 * Saves Td_ls_jb_1Bean rows through the inherited db handle and reads back one row per user,
 * taking the first row after matching id_user and ordering on rq with orderBy's flag set.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Td_ls_jb_1Bean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class HistoryJbDao extends BaseDao {
    public HistoryJbDao(Context context) {
        super(context);
    }

    /**
     * Falls back to the application context for callers that hold none.
     */
    public HistoryJbDao() {
        super(AppContextHolder.getAppContext());
    }

    public void save(Td_ls_jb_1Bean bean) throws DbException {
        db.save( bean );
    }

    public Td_ls_jb_1Bean findLatestByUser(String userId) throws DbException {
        Selector selector = Selector.from( Td_ls_jb_1Bean.class )
                .where("id_user", "=", userId ).orderBy("rq", true );
        return (Td_ls_jb_1Bean) db.findFirst( selector );
    }
}

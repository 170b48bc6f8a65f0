/*
 * A database access object bound to the application-wide context that takes a snapshot of the
 * session user from SessionStore when it is built.
 */
package syleza.cloudpos.presenter.dao;

import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class CurrentUserDao extends BaseDao {

    private final User currentUser;

    public CurrentUserDao() {
        super(AppContextHolder.getAppContext());
        // The user is read once here, so a later change of the session user does not reach an
        // instance that already exists.
        currentUser = SessionStore.getUser();
    }
}

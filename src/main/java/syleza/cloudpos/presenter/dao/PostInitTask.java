package syleza.cloudpos.presenter.dao;

import android.content.Context;
import android.os.AsyncTask;

import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.mvp.model.PosParamStore;
import syleza.cloudpos.presenter.mvp.model.ShopParamStore;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.PayTypeCache;

/**
 * Runs after the database is copied or upgraded: reloads, off the main thread, the parameter and
 * payment caches that are read from it.
 */
public class PostInitTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    public PostInitTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AppLogger.logInfo("post init : " + DbHolder.dbName);
        ParamStore.initParams();
        ShopParamStore.loadShopParms(false);
        PosParamStore.loadPosParms();
        PayTypeCache.reloadPayTypes();
        // SystemParamDao.isEnabled reads this cache, so switches checked before this line still
        // see the old database.
        PayConfigCache.reloadCache();
        return null;
    }
}

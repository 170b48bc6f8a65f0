/*
 * Keeps the list of account names that have logged in on this device, stored as a JSON string
 * array under the MMKV key "sp_logged_account". The constructor reads and parses that value and
 * falls back to an empty list when it is missing, empty or unparsable. addAccount appends a name
 * and rewrites the stored array.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LoggedAccountModel extends BaseCloudModel {

    private final MMKV mmkv = MMKV.defaultMMKV();

    private List<String> loggedAccounts = new ArrayList<>();

    public LoggedAccountModel() {
        this(AppContextHolder.getAppContext());
    }

    public LoggedAccountModel(Context context) {
        super(context);
        try {
            String s = this.mmkv.getString("sp_logged_account", "");
            if (!TextUtils.isEmpty(s)) {
                loggedAccounts = GsonUtils.fromJson(s, GsonUtils.getListType(String.class));
            } else {
                loggedAccounts = new ArrayList<>();
            }
        } catch (Exception e) {
            loggedAccounts = new ArrayList<>();
        }
    }

    private void saveAccounts(ArrayList accounts) throws Exception {
        String accountJson = JsonUtils.toJson(accounts);
        this.mmkv.putString("sp_logged_account", accountJson);
    }

    @SuppressLint("CheckResult")
    public void addAccount(String account) {
        // The in-memory list keeps duplicates; only the saved copy is de-duplicated, and
        // first-occurrence order is kept. For example, adding a to [a, b] stores [a, b] while the
        // list holds [a, b, a].
        loggedAccounts.add(account);
        // No scheduler is applied, so the collection and the MMKV write run on the calling thread
        // during subscribe. A failure while saving is logged and not thrown to the caller.
        io.reactivex.Observable.fromIterable(loggedAccounts)
                .distinct()
                .collect(ArrayList::new, ArrayList::add)
                .subscribe(accounts -> {
                    saveAccounts(accounts);
                }, e -> {
                    AppLogger.logError(e.getMessage());
                    e.printStackTrace();
                });
    }
}

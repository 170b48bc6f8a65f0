/*
 * Requests update information from the upgrade service and turns the reply into exactly one
 * UpdateCallback2 outcome. It sends two JSON strings through createService and buildCallback from
 * AppUpdateClient. One is a request body naming the app code and the channel version; the other is
 * a client-parameter object with the app version, device serial, channel and a signature. The
 * reply's message must hold a JSON array whose first element becomes the UpdateInfoBody for
 * onUpdate. An empty array, a JSONException or a transport failure all end in onNoUpdate.
 */
package syleza.cloudpos.presenter.upgrade;

import android.content.Context;

import syleza.cloudpos.presenter.bean.upgrade.UpdateEntityOne;
import syleza.cloudpos.presenter.bean.upgrade.UpdateEntityTwo;
import syleza.cloudpos.presenter.bean.upgrade.UpdateInfo;
import syleza.cloudpos.presenter.bean.upgrade.UpdateInfoBody;
import syleza.cloudpos.presenter.api.UpgradeApi;
import syleza.cloudpos.presenter.utils.JsonUtils;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateChecker extends AppUpdateClient {
    public UpdateChecker(Context context) {
        super(context);
    }

    private String buildUpdateRequestBody() {
        UpdateEntityOne up = new UpdateEntityOne();
        up.setId("");
        up.setAllowKey("YOUR_ALLOW_KEY");

        UpdateEntityTwo two = new UpdateEntityTwo();
        two.setBm_soft(UpdateConfig.appCode);
        two.setVersion(UpdateConfig.getChannelName(context));
        // The inner object is serialised first and stored as a string, so it is nested in the
        // outer JSON as text, not as an object.
        String softString = JsonUtils.toJson(two);
        up.setSoft(softString);

        String body = JsonUtils.toJson(up);
        return body;
    }

    private String buildClientParams() {
        // Hashtable rejects null values, so each UpdateConfig getter used here must return
        // non-null, or put throws NullPointerException.
        Hashtable<String, String> params = new Hashtable<>();
        String versionCode = UpdateConfig.getAppVersion(context);
        params.put("clientcode", versionCode);
        params.put("flag_from", "android");
        params.put("client", UpdateConfig.getDeviceSerial(context));
        params.put("version_client", UpdateConfig.getChannelName(context));
        String clientValid = UpdateConfig.buildSignature(context);
        params.put("clientvalid", clientValid);
        return JsonUtils.toJson(params);
    }

    public void requestUpdate(UpdateCallback2 callback) {
        UpgradeApi api = createService(UpgradeApi.class);

        UpdateCallback updateCallback = new UpdateCallback() {
            @Override
            public void onSuccess(String update_json) {
                UpdateInfo update = JsonUtils.fromJson(update_json, UpdateInfo.class);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(update.getMessage());
                    // Only the first array element is read; any further entries are ignored.
                    if (jsonArray.length() >= 1) {
                        //解析第一个json
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        UpdateInfoBody appUpdateInfo = JsonUtils.fromJson(jsonObject.toString(), UpdateInfoBody.class);
                        callback.onUpdate(appUpdateInfo);
                    } else {
                        callback.onNoUpdate();
                    }
                } catch (JSONException e) {
                    callback.onNoUpdate();
                }
            }

            @Override
            public void onFailure(Throwable t, String strMsg) {
                callback.onNoUpdate();
            }
        };

        // Both request strings are built at call time, and buildCallback adapts the response to
        // the UpdateCallback above.
        api.upgrade(buildUpdateRequestBody(), buildClientParams()).enqueue(buildCallback(updateCallback));
    }
}

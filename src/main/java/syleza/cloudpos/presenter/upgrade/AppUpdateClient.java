/*
 * A base for update-service clients. createService builds a Retrofit service on the address in
 * NetworkConfig.ediServerAddress. buildCallback adapts the service's raw ResponseBody answers to
 * an UpdateCallback, passing on the body text when the call succeeds and an exception and message
 * when it does not. The callbacks run on the main thread.
 */
package syleza.cloudpos.presenter.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;

/**
 * 更新服务的请求：服务建在数据交换地址上，返回的文本交给 UpdateCallback。
 */
abstract class AppUpdateClient {
    protected final Context context;

    AppUpdateClient(Context context) {
        this.context = context;
    }

    <T> T createService(Class<T> serviceCls) {
        String baseUrl = NetworkConfig.ediServerAddress;
        // Retrofit's base URL must end in a slash, so one is appended when it is missing.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // Each service gets a new client with 30-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // answers are handed to the main thread, as Retrofit does on a device
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(main::post).build().create(serviceCls);
    }

    Callback<ResponseBody> buildCallback(UpdateCallback callback) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body; if that throws, the catch below reports
                        // it as a failure.
                        callback.onSuccess(response.body().string());
                    } else {
                        // Reached for a non-2xx status or an empty body; the HTTP status message
                        // becomes both the exception text and the message passed on.
                        callback.onFailure(new Exception(response.message()), response.message());
                    }
                } catch (Exception e) {
                    callback.onFailure(e, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t, t.getMessage());
            }
        };
    }
}

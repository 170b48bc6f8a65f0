/*
 * Sends exchange messages and downloads files over HTTP with Retrofit, building a fresh OkHttp
 * client and service for every request. postRequest and downloadFile run asynchronously and report
 * through ExchangeCallback, while postRequestSync blocks the calling thread. All three use the
 * base URL held in NetworkConfig plus an optional caller-supplied interceptor. Transport failures
 * pass through notifyFailure, which attaches a short user-facing reason for connection and timeout
 * errors.
 */
package syleza.cloudpos.presenter.exchange;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.ThreadUtils;

import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.api.MqDataApi;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.ConnectionPendingException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

class ExchangeHttpClient {
    /**
     * Sends asynchronously via sendMqDataAlt, posting the message string with no media type.
     */
    void postRequest(String message, okhttp3.Interceptor _interceptor, final ExchangeCallback callback) {
        MqDataApi service = createService(MqDataApi.class, _interceptor);
        Call<ResponseBody> call = service.sendMqDataAlt(okhttp3.RequestBody.create(null, message));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> res) {
                if (callback != null) {
                    // Reading the body and calling onSuccess share this try, so an exception
                    // thrown inside the callback's onSuccess is delivered again as onError with
                    // the callback-failure text.
                    try {
                        if (res.isSuccessful()) {
                            String resbody = res.body().string();
                            callback.onSuccess(resbody);
                            LogUtils.logInfo("exchange callback on success !");
                        } else {
                            callback.onError(new Exception(res.message()), "服务器访问返回失败！");
                            LogUtils.logInfo("exchange callback 服务器访问返回失败 !");
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        callback.onError(t, "请求回调失败！");
                        LogUtils.logWarning("exchange callback 请求回调失败 !");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> e, Throwable res) {
                LogUtils.logWarning("exchange call : " + e);
                LogUtils.logWarning("exchange asynchronous Throwable : " + res);
                if (callback != null) {
                    notifyFailure(callback, res);
                }
            }
        });
    }

    /**
     * Blocks the calling thread on execute() and uses sendMqData rather than the asynchronous
     * sendMqDataAlt.
     */
    void postRequestSync(String message, okhttp3.Interceptor _interceptor, final ExchangeCallback callback) {
        MqDataApi service = createService(MqDataApi.class, _interceptor);
        Call<ResponseBody> call =
                service.sendMqData(okhttp3.RequestBody.create(null, message));

        try {
            retrofit2.Response<ResponseBody> res;
            res = call.execute();
            // The HTTP status is not checked here. A response without a body makes body() return
            // null, and the resulting exception reaches notifyFailure with an empty reason.
            if (callback != null) {
                LogUtils.logInfo("exchange callback on success !");
                callback.onSuccess(res.body().string());
            }
        } catch (Throwable t) {
            LogUtils.logWarning("exchange synchronize : " + t);
            t.printStackTrace();
            if (callback != null) {
                notifyFailure(callback, t);
            }
        }
    }

    void downloadFile(String url, final String downloadPath, okhttp3.Interceptor _interceptor, final ExchangeCallback callback) {
        LogUtils.logInfo(" asynchronous url : " + url);
        LogUtils.logInfo(" asynchronous downloadPath : " + downloadPath);
        MqDataApi service = createService(MqDataApi.class, _interceptor);
        Call<ResponseBody> call = service.downloadFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> res) {
                if (res.isSuccessful()) {
                    // The body stream is written on the IO pool, so this request's callbacks
                    // arrive on a pool thread rather than Retrofit's callback thread.
                    ThreadUtils.getIoPool().execute(() -> {
                        // 下载文件放在子线程
                        // 保存到本地
                        boolean writtenToDisk = FileUtils.writeToFile(res.body().byteStream(), downloadPath, true);
                        if (callback != null) {
                            if (writtenToDisk) {
                                callback.onSuccess(downloadPath);
                                LogUtils.logInfo("exchange callback on success !");
                            } else {
                                callback.onError(new Exception("written to disk fail ! "), "文件写入失败！");
                                LogUtils.logWarning("exchange callback 文件写入失败 !");
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onError(new Exception("download file fail ! "), "下载失败！");
                        LogUtils.logWarning("exchange callback 下载失败 !");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (callback != null) {
                    notifyFailure(callback, e);
                }
            }
        });
    }

    /**
     * A new client is built on every call, with 300-second connect and read timeouts.
     */
    private <T> T createService(final Class<T> serviceCls, okhttp3.Interceptor _interceptor) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);
        if (_interceptor != null) {
            builder.addInterceptor(_interceptor);
        }
        LogUtils.logInfo("retrofit baseUrl PConstants.DB.ADDRESS : " + NetworkConfig.dataSyncAddress);
        LogUtils.logInfo("retrofit baseUrl PConstants.SERVER_URL : " + NetworkConfig.ediServerAddress);
        if ("http:///".equals(NetworkConfig.ediServerAddress)) {
            NetworkConfig.ediServerAddress = NetworkConfig.dataSyncAddress;
        }
        String baseUrl = NetworkConfig.ediServerAddress;
        // retrofit2 配置
        if (!baseUrl.endsWith("/")) {
            // Retrofit rejects a base URL without a trailing slash, so one is appended: ".../api"
            // becomes ".../api/".
            baseUrl = baseUrl + "/";
        }
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();

        LogUtils.logInfo("retrofit baseUrl : " + retrofit.baseUrl());
        // 创建API接口类型
        return retrofit.create(serviceCls);
    }

    //失败回调
    private void notifyFailure(ExchangeCallback callback, Throwable e) {
        // Exception types not matched below keep the empty text, so the callback gets onError with
        // an empty message. ConnectException is a SocketException subclass but
        // SocketTimeoutException is not, so timeouts reach the second branch.
        String text = "";
        if (e instanceof ConnectException || e instanceof NetworkErrorException || e instanceof SocketException) {
            text = "网络连接错误";
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException || e instanceof ConnectionPendingException) {
            text = "网络连接超时";
        }
        callback.onError(e, text);
        LogUtils.logWarning("callback " + text + " !");
    }

    /**
     * Depending on the method used, these calls run on Retrofit's callback thread, on an IO pool
     * thread or on the caller's thread.
     */
    interface ExchangeCallback {
        // 成功回调
        void onSuccess(String message);

        // 错误回调
        void onError(Throwable e, String message);
    }
}

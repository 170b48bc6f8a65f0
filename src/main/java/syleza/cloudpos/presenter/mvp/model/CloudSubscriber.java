/*
 * Base RxJava Observer for CloudResult responses. It keeps the Disposable and calls onMessage and
 * then onSuccess on success. Failures go to onFailure with a code mapped to text. Exceptions
 * become user messages, and onFinish ends completion and error paths. An unknown-host error also
 * triggers NetworkConfig.refreshAddresses before it is reported.
 */
package syleza.cloudpos.presenter.mvp.model;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 针对retrofit的每个请求都新建一个订阅者，来处理请求传回的信息
 */
public abstract class CloudSubscriber<T> implements Observer<CloudResult<T>> {
    /**
     * Same code table as CloudMsgArraySubscriber; unlisted codes fall back to the raw Message
     * text.
     */
    public static final Map<String, String> ERROR_MESSAGES = new HashMap<String, String>() {
        {
            put("A0001", "必填参数格式错误");
            put("A0002", "参数被串改");
            put("A0003", "门店信息缺失");
            put("A0004", "参数不完整");
            put("A0005", "主用户信息缺失");
            put("A0006", "参数不符合");
            put("A0007", "数据不存在");
            put("A0008", "主用户或验证码不正确");
            put("A0010", "服务到期");
            put("S0001", "系统错误");
        }
    };
    private Disposable disposable;

    public void onStart() {
    }

    /**
     * The Disposable is stored before onStart, so onStart can already cancel the request.
     */
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onStart();
    }

    @Override
    public void onNext(CloudResult<T> o) {
        // On success, Message is delivered through onMessage before the data reaches onSuccess.
        if (o.isSuccess()) {
            //注意！！！onMessage在onSuccess之前回调
            onMessage(o.Message);
            onSuccess(o.Data);
        } else {
            // Defaulting a missing Level to 0 avoids unboxing null in the Level 3 check.
            if (o.Level == null) o.Level = 0;
            // A State of "Fail" or "Error" always ends in onFailure, even when Level is 3.
            if ("Fail".equals(o.State) || "Error".equals(o.State)) {
                String description = ERROR_MESSAGES.get(o.Message);
                if (description == null) {
                    description = o.Message;
                }
                onFailure(description);
                return;
            }
            // Any other non-success with Level 3 is treated as success with null data.
            if (o.Level == 3) {
                onSuccess(null);
                return;
            }

            // Remaining failures: for example, Message "A0007" becomes "数据不存在", and an unlisted
            // Message is shown unchanged.
            String description = ERROR_MESSAGES.get(o.Message);
            if (description == null) {
                description = o.Message;
            }
            onFailure(description);
        }
    }

    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disposes before onFinish, so the callback runs with the subscription already released.
     */
    @Override
    public void onComplete() {
        disposeSubscription();
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof UnknownHostException) {
            // The address list is refreshed before reporting, so a retry can use updated
            // addresses.
            NetworkConfig.refreshAddresses();
            onFailure("服务器地址异常，请重新确认");
        } else if (e instanceof SocketException) {
            onFailure("网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            onFailure("网络异常，请稍后再试");
        } else if (e instanceof IOException) {
            // UnknownHostException and the socket exceptions are already handled above, so this
            // branch covers other IOExceptions with their own message.
            onFailure(e.getMessage());
        } else {
            //java.net.ConnectException
            if (e.getMessage() != null && e.getMessage().contains("ConnectException")) {
                onFailure("网络异常，请稍后再试");
            } else {
                onFailure(e.getMessage());
            }
        }
        // Runs after every error branch, so onFinish pairs with each terminal event.
        onFinish();
    }

    /**
     * Optional hook; by default the success message is ignored.
     */
    public void onMessage(String message){
    }
    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}

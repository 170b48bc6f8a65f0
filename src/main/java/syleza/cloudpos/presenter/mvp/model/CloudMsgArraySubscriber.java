/*
 * Base RxJava Observer for CloudMsgArrayResult responses. It keeps the Disposable from onSubscribe
 * and sends each result to onSuccess or onFailure. Known error codes become readable text. Network
 * exceptions are mapped to user messages. onFinish runs after completion or after the error is
 * reported. Subclasses supply the three abstract callbacks and may override onStart.
 */
package syleza.cloudpos.presenter.mvp.model;

import syleza.cloudpos.presenter.bean.server.cloud.CloudMsgArrayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 针对retrofit的每个请求都新建一个订阅者，来处理请求传回的信息
 */
public abstract class CloudMsgArraySubscriber<T> implements Observer<CloudMsgArrayResult<T>> {
    /**
     * Maps server codes to descriptions. A code not listed here is shown to the user as-is.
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
     * The Disposable is stored before onStart, so an onStart override can already call
     * disposeSubscription.
     */
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onStart();
    }

    /**
     * Success hands the data to onSuccess. Otherwise the first message entry, when it is a String,
     * is used as an error code.
     */
    @Override
    public void onNext(CloudMsgArrayResult<T> o) {
        if (o.isSuccess()) {
            onSuccess(o.getData());
        } else {
            List<Object> msgs = o.getMessage();
            String errorMsg = "";
            // An empty list, a null list or a non-String first entry leaves errorMsg as "", which
            // then reaches onFailure as an empty description.
            if (msgs != null && msgs.size() > 0) {
                if (msgs.get(0) instanceof String) {
                    errorMsg = (String) msgs.get(0);
                }
            }
            // Defaulting to 0 lets the Level 3 comparison below run without unboxing null.
            if (o.getLevel() == null) o.setLevel(0);

            // An explicit false success takes priority over Level 3, so it always ends in onFailure.
            if (o.getSuccess() == false) {
                String description = ERROR_MESSAGES.get(errorMsg);
                if (description == null) {
                    description = errorMsg;
                }
                onFailure(description);
                return;
            }
            // Level 3 counts as a success without data, so onSuccess implementations must accept
            // null.
            if (o.getLevel() == 3) {
                onSuccess(null);
                return;
            }

            // Reached when the result is not a success, success is not explicitly false, and Level
            // is not 3.
            String description = ERROR_MESSAGES.get(errorMsg);
            if (description == null) {
                description = errorMsg;
            }
            onFailure(description);
        }
    }

    /**
     * Safe to call more than once; the isDisposed check skips a second dispose.
     */
    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Completion releases the subscription before onFinish, so onFinish sees it already disposed.
     */
    @Override
    public void onComplete() {
        disposeSubscription();
        onFinish();
    }

    /**
     * The order matters: UnknownHostException and both socket exceptions are IOExceptions and must
     * be caught before the general IOException branch. onError does not dispose, and onFinish
     * still runs after onFailure.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof UnknownHostException) {
            onFailure("服务器地址异常，请重新确认");
        } else if (e instanceof SocketException) {
            onFailure("网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            onFailure("网络异常，请稍后再试");
        } else if (e instanceof IOException) {
            // Other IOExceptions, such as those raised by GsonResponseBodyConverter, carry a
            // user-facing message that is shown directly.
            onFailure(e.getMessage());
        } else {
            //java.net.ConnectException
            if (e.getMessage() != null && e.getMessage().contains("ConnectException")) {
                onFailure("网络异常，请稍后再试");
            } else {
                // The message may be null here, and it is passed to onFailure as is.
                onFailure(e.getMessage());
            }
        }
        onFinish();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}

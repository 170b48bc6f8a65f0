/*
 * Publishes each activity lifecycle callback as an ActivityEvent on one shared BehaviorSubject, so
 * RxJava streams can be ended by the activity's lifecycle. Subclasses get a read-only Observable
 * of those events, plus RxLifecycle transformers that complete a stream either at a chosen event
 * or at the event paired with the current one. CREATE, START and RESUME are sent after the
 * framework callback has run. PAUSE, STOP and DESTROY are sent before it.
 */
package syleza.cloudpos.presenter.base.rxbase;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxFragmentActivity extends FragmentActivity {


//////////////////////////////////////////////////////////////////////////////////////////////////
// region 属性字段


    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


// endregion 属性字段
//////////////////////////////////////////////////////////////////////////////////////////////////
// region 公共方法


    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() hands out a plain Observable, so callers cannot cast it back to a Subject and
        // push events themselves.
        return lifecycleSubject.hide();
    }


    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final ActivityEvent event) {
        // A stream composed with this transformer completes the first time the given event is
        // emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    // 以 Object 形式传入事件时，转为 ActivityEvent 后绑定
    public LifecycleTransformer bindUntilEvent(Object o) {
        // Throws ClassCastException when o is not an ActivityEvent. Unlike the typed overload,
        // this method is not final and returns a raw transformer.
        return bindUntilEvent((ActivityEvent) o);
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs the latest event with its closing one. For example, a stream
        // bound after RESUME ends at PAUSE, and one bound after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }


// endregion 公共方法
//////////////////////////////////////////////////////////////////////////////////////////////////
// region 生命周期相关


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleSubject.onNext(ActivityEvent.CREATE);

    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();

        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Emitted before super, so bound streams end while the activity is still intact.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }


// endregion 生命周期相关
//////////////////////////////////////////////////////////////////////////////////////////////////


}

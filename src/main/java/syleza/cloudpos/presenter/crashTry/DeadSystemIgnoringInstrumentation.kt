/*
 * Keeps the process alive when a system-service call fails with DeadSystemException by putting its
 * own Instrumentation into the running ActivityThread. installInstrumentation must run once, early
 * in the process. After that the framework routes exceptions through onException, which reports
 * the matching case as handled and passes every other exception to the default Instrumentation
 * behaviour.
 */
package syleza.cloudpos.presenter.crashTry

import android.annotation.SuppressLint
import android.app.Instrumentation
import android.os.Build

import java.lang.reflect.Field

/**
 * Instrumentation 拦截器：吞掉 [android.app.DeadSystemException]，
 * 避免系统服务异常导致进程崩溃。
 *
 * 调用方式：调用 [installInstrumentation] 安装。
 */
class DeadSystemIgnoringInstrumentation : Instrumentation() {

    override fun onException(obj: Any?, e: Throwable?): Boolean {
        // 仅吞掉 DeadSystemException，其他异常仍走默认处理。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            e.toString().contains("DeadSystemException")) {
            return true
        }
        return super.onException(obj, e)
    }

    companion object InstrumentationInstaller {
        /**
         * 通过反射把当前进程的 ActivityThread.mInstrumentation 替换为本拦截器。
         * 失败时仅打印堆栈。
         */
        @JvmStatic
        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        fun installInstrumentation() {
            try {
                // A single new interceptor replaces whatever instrumentation the process already
                // held, and that previous instance is discarded.
                val interceptor = DeadSystemIgnoringInstrumentation()
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val sCurrentActivityThread = activityThreadClass
                    .getDeclaredMethod("currentActivityThread")
                    .invoke(null)
                val mInstrumentationField: Field = sCurrentActivityThread.javaClass
                    .getDeclaredField("mInstrumentation")
                mInstrumentationField.setAccessible(true)
                mInstrumentationField.set(sCurrentActivityThread, interceptor)
            } catch (e: Exception) {
                // Any reflection failure leaves the existing mInstrumentation untouched and only
                // prints the stack trace.
                e.printStackTrace()
            }
        }
    }
}

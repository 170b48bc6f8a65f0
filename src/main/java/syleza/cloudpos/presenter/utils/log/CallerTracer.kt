package syleza.cloudpos.presenter.utils.log

/**
 * Returns the frame at index 5 of the current thread's stack.
 */
object CallerTracer {
    val caller: StackTraceElement get() {
        return Thread.currentThread().stackTrace[5]
    }
}

/*
 * Returns the stack frame at fixed depth 4, used as the caller of the Logger method.
 */
package app.log;

public class StackTraceUtils {

    public static StackTraceElement getCallerElement() {
        return Thread.currentThread().getStackTrace()[4];
    }
}

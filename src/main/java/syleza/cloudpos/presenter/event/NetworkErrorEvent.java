/*
 * Reports a network error state and message, both set only in the constructor, so an instance
 * never changes after it is created.
 */
package syleza.cloudpos.presenter.event;

public class NetworkErrorEvent {
    private boolean isError;
    private String errorMsg;

    public NetworkErrorEvent(boolean isError, String errorMsg) {
        this.isError = isError;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isError() {
        return isError;
    }

    @Override
    public String toString() {
        return "NetworkErrorEvent{" +
                "isError=" + isError +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}

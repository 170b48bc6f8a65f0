package syleza.cloudpos.presenter.event;

/**
 * Carries a success flag and an optional message, both public and mutable.
 */
public class StatusMessageEvent {
    public boolean success;
    public String message;

    /**
     * Leaves message null.
     */
    public StatusMessageEvent(boolean success) {
        this.success = success;
    }

    public StatusMessageEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}

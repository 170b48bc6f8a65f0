package syleza.cloudpos.presenter.event;

/**
 * Carries one public success flag set at construction.
 */
public class SuccessEvent {
    public boolean success;

    public SuccessEvent(boolean success) {
        this.success = success;
    }
}

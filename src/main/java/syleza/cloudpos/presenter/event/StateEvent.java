package syleza.cloudpos.presenter.event;

/**
 * Carries one public enabled flag set at construction.
 */
public class StateEvent {
    public boolean enabled;

    public StateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

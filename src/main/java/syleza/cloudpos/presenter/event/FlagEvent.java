package syleza.cloudpos.presenter.event;

/**
 * Carries a single public boolean, false when built without arguments.
 */
public class FlagEvent {
    public boolean flag;

    public FlagEvent() {}
    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}

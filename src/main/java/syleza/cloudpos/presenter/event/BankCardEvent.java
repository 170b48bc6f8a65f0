package syleza.cloudpos.presenter.event;

/**
 * Holds a bank card result: cancel and success start false and payInfo empty, and only received
 * and success can be read from outside.
 */
public class BankCardEvent {
    public String received;
    private String refernumber;
    private boolean cancel = false;
    private boolean success = false;
    private String payInfo = "";

    public boolean isSuccess() {
        return success;
    }

    /**
     * Lists all five fields, including the private ones, for logging.
     */
    @Override
    public String toString() {
        return "BankCardEvent{" +
                "cancel=" + cancel +
                ", success=" + success +
                ", payInfo='" + payInfo + '\'' +
                ", refernumber='" + refernumber + '\'' +
                ", received='" + received + '\'' +
                '}';
    }
}

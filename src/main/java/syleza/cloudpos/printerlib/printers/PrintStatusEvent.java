package syleza.cloudpos.printerlib.printers;

/**
 * Posted by a printer once it has handled a print job.
 */
public class PrintStatusEvent {
    /**
     * true when the job was handled successfully.
     */
    public boolean success;

    public PrintStatusEvent(boolean success) {
        this.success = success;
    }
}

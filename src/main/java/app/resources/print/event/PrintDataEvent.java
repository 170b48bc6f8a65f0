package app.resources.print.event;

import syleza.cloudpos.printerlib.printers.PrintItem;

import java.util.List;

/**
 * Print content handed on as an event when no printer is connected to take it.
 */
public class PrintDataEvent {
    /**
     * Stored as passed: no copy and no null check.
     */
    public List<PrintItem> items;

    public PrintDataEvent(List<PrintItem> items) {
        this.items = items;
    }
}

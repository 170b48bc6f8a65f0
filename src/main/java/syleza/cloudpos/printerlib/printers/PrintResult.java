/*
 * Holds whether a print job succeeded and the PrintContext it ran with; both fields are public and
 * can be set directly or through the two-argument constructor.
 */
package syleza.cloudpos.printerlib.printers;

import syleza.cloudpos.printerlib.entity.PrintContext;

public class PrintResult {
    public boolean success;
    public PrintContext context;

    public PrintResult() {
    }

    public PrintResult(boolean success, PrintContext context) {
        this.success = success;
        this.context = context;
    }
}

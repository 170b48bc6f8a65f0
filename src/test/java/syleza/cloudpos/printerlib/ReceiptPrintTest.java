/*
 * Tests the print service end to end on two printer links: each test configures a link through
 * AppSettings, and `print` builds a sale receipt and posts it as a print job. It then runs the
 * main looper while the service prints, and `assertReceipt` checks the bytes the printer end
 * received. `shop` sets the cashier and the header and footer lines before each test. The receipt
 * must contain that header, so `shop` has to run before every print.
 */
package syleza.cloudpos.printerlib;

import org.junit.Rule;
import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.mvp.model.PrintSettings;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.repayment.RePaymentPrintTemplate;
import syleza.cloudpos.printerlib.service.PrinterNewService;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** A sale receipt printed to a network printer (TCP on 127.0.0.1) and to a serial printer (a pseudo-terminal). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class)
public class ReceiptPrintTest {
    @Rule public final AppHost host = new AppHost();


    /**
     * Used only for `getDir`, to place the native serial library where the app's loader looks for
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void shop() {
        User cashier = new User();
        cashier.name = "Lee";
        SessionStore.setUser(cashier);
        PrintSettings.setPrintHead(Collections.singletonList("Sunny Shop"));
        PrintSettings.setPrintBottom(Collections.singletonList("Thank you"));
    }

    /**
     * One line item at 3.5 with quantity 2 gives 2 × 3.5 = 7.0, which is why the receivable is set
     * to 7.0 and a 7.00 cash payment covers it.
     */
    private ArrayList<PrintItem> receipt() {
        Goods milk = new Goods();
        milk.name = "Milk";
        milk.unit = "box";
        milk.dj_ls = milk.price = 3.5;
        milk.quantity = 2;
        RePaymentPrintTemplate template = new RePaymentPrintTemplate();
        template.setBillNo("S0001");
        template.setGoods(new ArrayList<>(Collections.singletonList(milk)));
        template.setReceivable(7.0);
        template.setPayments(new String[]{"现金：7.00"});
        return new ArrayList<>(template.getItems());
    }

    private static void assertReceipt(byte[] printed) throws Exception {
        // The printed bytes are decoded as GBK, so the Chinese labels in the template can be
        // matched as text.
        String text = new String(printed, "GBK");
        assertTrue(text, text.contains("Sunny Shop"));
        assertTrue(text, text.contains("Milk"));
        // This matches the receivable label followed by 7, whatever decimals the template prints
        // after it.
        assertTrue(text, text.contains("应收：7"));
    }

    /** Posts a sale receipt to the print service and runs the main looper while it prints. */
    private void print(int[] finished) throws Exception {
        // The service is created before the job is posted and destroyed only after the looper
        // loop, so it stays alive for the whole print.
        ServiceController<PrinterNewService> service = Robolectric.buildService(PrinterNewService.class).create();
        PrinterNewService.PrintCallback job = new PrinterNewService.PrintCallback() {
            public void onFinish() { finished[0]++; }
            public void onPrinted() {}
            public void onFailure(String message) {}
        };
        job.setMode(1);
        job.setItems(receipt());
        EventBusUtils.post(job);
        // 300 passes of at least 10 ms each give the service at least three seconds to finish.
        // Main-looper callbacks run only when the looper is idled here.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        service.destroy();
    }

    @Test
    public void receiptReachesNetworkPrinter() throws Exception {
        // Port 0 lets the system pick a free port, bound to loopback with a backlog of one.
        // Try-with-resources closes it after the assertions.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Future<byte[]> printed = AppDriver.networkPrinter(printer);

            AppSettings.setBillPrintConnectType(0); // the kiosk's own printer is a USB one, not attached here

            int[] finished = new int[1];
            print(finished);
            // The wait is bounded at ten seconds, so a receipt that never arrives fails the test
            // instead of hanging it.
            assertReceipt(printed.get(10, TimeUnit.SECONDS));
            assertTrue(finished[0] > 0); // the job still ends
        }
    }

    @Test
    public void receiptReachesSerialPrinter() throws Throwable {
        // The printer's end of a pseudo-terminal: prints the port's path, then everything written to it.
        Process pty = new ProcessBuilder("python3", "-c", "import os,pty,select,sys\n"
                + "m,s=pty.openpty()\nprint(os.ttyname(s),flush=True)\nd=b''\n"
                + "while select.select([m],[],[],1 if d else 30)[0]: d+=os.read(m,4096)\n"
                + "sys.stdout.buffer.write(d)").start();
        InputStream out = pty.getInputStream();
        StringBuilder port = new StringBuilder();
        // The first line the script writes is the slave device path, for example a /dev/pts entry.
        // It is read byte by byte up to the newline.
        for (int c = out.read(); c != '\n'; c = out.read()) port.append((char) c);
        // libserial_port.so (stubs/native, built by the pom) where ReLinker keeps a library it unpacked.
        Files.copy(new File("target/native/libserial_port.so").toPath(),
                new File(app.getDir("lib", 0), "libserial_port.so").toPath(), StandardCopyOption.REPLACE_EXISTING);
        AppSettings.setBillPrintConnectType(1);
        AppSettings.setBillPrintSerialPort(port.toString());
        AppSettings.setBillPrintSerialBaud(9600);
        // Two copies with no interval between them, so both copies reach the pseudo-terminal
        // within the looper loop.
        PrintSettings.setPrintNub(2);
        PrintSettings.setPrintInterval(0);

        int[] finished = new int[1];
        print(finished);
        // Two copies, one finish: the job ends after its last copy.
        assertEquals(1, finished[0]);
        // `readAllBytes` returns only once the script exits. The script exits after one second
        // with no new data, or after 30 seconds if nothing arrives at all.
        assertReceipt(out.readAllBytes());
    }
}

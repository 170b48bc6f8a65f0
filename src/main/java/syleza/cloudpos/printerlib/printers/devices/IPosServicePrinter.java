/*
 * Binds to an external printer service by package and action when constructed. The service field
 * is filled later by the ServiceConnection callback, so a print() soon after construction can find
 * it null; that call only binds again and reports failure. Once connected, each print replaces the
 * callback and schedules printerInit. It then reads the status, and only on status 0 sends
 * alignment plus text or a QR code for each item, then blank lines and a perform-print call.
 * execute() unbinds, and bound keeps repeated unbinds from reaching the context.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IPosServicePrinter extends PrintTask {

    /**
     * Set and cleared only by serviceConnection; null until the bind completes and after a
     * disconnect.
     */
    private IPosPrinterService service;
    /**
     * Holds the result of the last bindService() call; unbindService() unbinds only while this is
     * true.
     */
    private boolean bound = false;

    /**
     * Alignment codes for setPrinterPrintAlignment: 0 left, 1 centre, 2 right.
     */
    private final int alignLeft = 0;
    private final int alignCenter = 1;
    private final int alignRight = 2;
    private final int fontSmall = 3;
    private final int fontLarge = 4;
    private final int feedLines = 5;

    /**
     * Last status read by getStatus(). If the remote read throws, the previous value is returned,
     * starting from 0.
     */
    private int printerStatus = 0;
    /**
     * Replaced on every initPrinter(); it only logs the service's results.
     */
    private IPosPrinterCallback callback = null;

    public IPosServicePrinter(Context context) {
        super(context);
        bindService();
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            service = IPosPrinterService.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private void bindService() {
        Intent intent = new Intent();
        intent.setPackage("com.iposprinter.iposprinterservice");
        intent.setAction("com.iposprinter.iposprinterservice.IPosPrintService");
        // When the bind is refused, the connection is released at once and bound stays false, so a
        // later unbindService() does nothing.
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            AppLogger.logInfo("unbindService : ");
            context.unbindService(serviceConnection);
        }
    }

    private void initPrinter() {
        callback = new IPosPrinterCallback.Stub() {
            @Override
            public void onReturnString(String s) throws RemoteException {
                AppLogger.logInfo("onReturnString:" + s);
            }

            @Override
            public void onRunResult(boolean b) throws RemoteException {
                AppLogger.logInfo("onRunResult:" + b);
            }
        };

        // subscribeOn only moves the emission of the single value; observeOn delivers it to the
        // main thread. So printerInit runs later on the main thread, not before initPrinter()
        // returns.
        Observable.just(1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                try {
                    service.printerInit(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void execute() {
        unbindService();
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {
        // If the service is not yet connected, this call only starts a bind and prints nothing,
        // and reports failure below.
        boolean printed = false;
        if (service == null) {
            bindService();
        } else {
            initPrinter();
            // A status of 0 is the only case that prints; any other value skips the whole list
            // and reports failure.
            if (getStatus() == 0) {
                for (PrintItem s : list) {
                    boolean isCenter = s.textCenter;
                    // Alignment is set again before every item, so a centred item does not carry
                    // over to the next one.
                    service.setPrinterPrintAlignment(isCenter ? alignCenter : alignLeft, callback);
                    if (s.isQrCode) {
                        service.printQRCode(s.getText(), 6, 0, callback);
                    } else {
                        service.printText(s.getText(), callback);
                        AppLogger.logDebug(s.getText());
                    }
                }

                // Ends the job with blank lines, then asks the service to print what it has
                // buffered.
                service.printBlankLines(6, 13, callback);
                service.printerPerformPrint(6, callback);
                printed = true;
            }
        }
        // The posted status reflects whether the job was sent to the printer.
        EventBusUtils.post(new PrintStatusEvent(printed));
        return this;
    }

    /**
     * Needs a connected service, because it calls service directly without a null check.
     */
    public int getStatus() {
        try {
            printerStatus = service.getPrinterStatus();
            AppLogger.logDebug("printerStatus : " + printerStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return printerStatus;
    }

    /**
     * bound is cleared before unbinding, so a second call only logs.
     */
    public void unbindService() {
        AppLogger.logInfo("mBound : " + bound);
        if (bound) {
            bound = false;
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
        }
    }

}

/*
 * Wraps a bound Android AIDL printer service in an application-wide singleton. connect starts and
 * binds the service, and the ServiceConnection callback fills mWoyouService later and clears it on
 * disconnection. Callers must therefore wait for that callback before any print call has an
 * effect. Each print method first calls checkDisconnected and returns without printing while the
 * binding is absent, then issues remote calls; any RemoteException is only printed, not rethrown.
 * Text styling is sent as raw bytes from EscPosCommands, while alignment, fonts, QR codes and line
 * feeds use the service's own methods.
 */
package syleza.cloudpos.presenter.utils.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;

import woyou.aidlservice.jiuiv5.ILcdCallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class PrinterService {

    /**
     * Eagerly created single instance; the private constructor leaves getInstance as the only way
     * to obtain it, so all callers share one binding.
     */
    private static final PrinterService INSTANCE = new PrinterService();
    private IWoyouService mWoyouService;

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // Runs when binding completes, which happens after connect returns; until then every
            // print call is skipped.
            mWoyouService = IWoyouService.Stub
                    .asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference sends later calls down the disconnected branch instead of
            // using a dead binder.
            mWoyouService = null;
        }
    };

    private final ILcdCallback lcdCallback = new ILcdCallback() {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onRunResult(boolean isSuccess) {
            AppLogger.logInfo("onRunResult : " + isSuccess);
        }
    };

    private final int[] lcdCodes = new int[]{
            1536,
            1280,
            1024,
            768,
            512,
            256,
            0,
            65535,
            65279,
            65023,
            64767,
            64511,
            64255,
    };

    private PrinterService() {
    }

    public static PrinterService getInstance() {
        return INSTANCE;
    }

    public boolean checkDisconnected() {
        // Logs the localized disconnected message from the app context and reports true, so each
        // caller can return early with a single check.
        if (mWoyouService == null) {
            AppLogger.logDebug(AppContextHolder.getAppContext().getResources().getString(ErrorMessages.service_disconnected));
            return true;
        }

        return false;
    }

    public void connect() {
        // Setting both package and action targets the service explicitly. startService keeps it
        // running and bindService with BIND_AUTO_CREATE creates it if needed, both through the
        // application context so the binding is not tied to an activity.
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        AppContextHolder.getAppContext()
                .getApplicationContext()
                .startService(intent);
        AppContextHolder
                .getAppContext()
                .getApplicationContext()
                .bindService(
                        intent,
                        connection,
                        Context.BIND_AUTO_CREATE);
    }

    public void disconnect(Context context) {
        // Unbinds only once a binding has arrived, and uses the application context to match the
        // context that connect bound with.
        if (mWoyouService != null) {
            context.getApplicationContext().unbindService(
                    connection);
            mWoyouService = null;
        }
    }

    public void initPrinter() {
        if (checkDisconnected()) {
            return;
        }

        try {
            // Resets the printer, then sets alignment 0 and font "gh" and feeds two lines; the
            // null arguments pass no callback.
            mWoyouService.printerInit(null);
            mWoyouService.setAlignment(0, null);
            mWoyouService.setFontName("gh", null);
            mWoyouService.lineWrap(2, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return mWoyouService != null;
    }

    public void openDrawer() {

        if (checkDisconnected()) {
            return;
        }

        try {
            AppLogger.logDebug("open drawer ");
            mWoyouService.sendRAWData(EscPosCommands.drawerKick(), null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void feedPaper() {

        if (checkDisconnected()) {
            return;
        }

        try {
            mWoyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printQrCode(String data, int modulesize, int errorlevel) {
        if (checkDisconnected()) {
            return;
        }

        try {
            // Alignment 1 is set before the code; printText sets alignment on every call, so this
            // setting does not leak into text printed through it.
            mWoyouService.setAlignment(1, null);
            mWoyouService.printQRCode(data, modulesize, errorlevel, null);
            mWoyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printText(String data, float fontSize, boolean isBold, boolean isUnderLine, boolean alignCenter) {

        if (checkDisconnected()) {
            return;
        }

        try {

            // Both the on and the off bytes are sent explicitly, so bold or underline from a
            // previous item cannot carry over into this one.
            if (isBold) {
                mWoyouService.sendRAWData(EscPosCommands.boldOn(), null);
            } else {
                mWoyouService.sendRAWData(EscPosCommands.boldOff(), null);
            }

            if (isUnderLine) {
                mWoyouService.sendRAWData(EscPosCommands.underlineOn(), null);
            } else {
                mWoyouService.sendRAWData(EscPosCommands.underlineOff(), null);
            }

            mWoyouService.setAlignment(alignCenter ? 1 : 0, null);
            // Prints with the given float size and a null typeface argument, then one line feed
            // ends the item.
            mWoyouService.printTextWithFont(data, null, fontSize, null);
            mWoyouService.lineWrap(1, null);


        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendRaw(byte[] data) {

        if (checkDisconnected()) {
            return;
        }

        try {
            // Sends caller-built bytes unchanged, such as the array from EscPosCommands.qrCode.
            mWoyouService.sendRAWData(data, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}

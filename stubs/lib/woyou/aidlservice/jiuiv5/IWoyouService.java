// Stand-in for the Sunmi printer service's AIDL interface (device service, not on Maven Central).
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void printerInit(ILcdCallback callback) throws RemoteException;

    void setAlignment(int alignment, ILcdCallback callback) throws RemoteException;

    void setFontName(String typeface, ILcdCallback callback) throws RemoteException;

    void lineWrap(int n, ILcdCallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ILcdCallback callback) throws RemoteException;

    void printQRCode(String data, int modulesize, int errorlevel, ILcdCallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontsize, ILcdCallback callback) throws RemoteException;

    /** A service implementation in this process; a binder from elsewhere has no proxy here. */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            // A binder from another process gives null here, while generated AIDL code wraps it in
            // a proxy.
            return obj == null ? null : (IWoyouService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

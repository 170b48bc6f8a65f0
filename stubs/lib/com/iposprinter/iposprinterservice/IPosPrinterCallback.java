// Stand-in for the IPos printer service's AIDL callback (device service, not on Maven Central).
package com.iposprinter.iposprinterservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosPrinterCallback extends IInterface {

    void onRunResult(boolean isSuccess) throws RemoteException;

    void onReturnString(String result) throws RemoteException;

    /**
     * No onTransact or asInterface here.
     */
    abstract class Stub extends Binder implements IPosPrinterCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

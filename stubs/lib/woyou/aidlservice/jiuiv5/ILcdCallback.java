// Stand-in for the Sunmi printer service's AIDL callback (device service, not on Maven Central).
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILcdCallback extends IInterface {
    void onRunResult(boolean isSuccess) throws RemoteException;
}

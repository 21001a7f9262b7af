/*
 * Binder callback interface that receives one ResultParcel per sendResult call.
 */
package measurement;

import android.os.IInterface;
import android.os.RemoteException;

public interface ParcelCallback extends IInterface {
    void sendResult(ResultParcel resultParcel) throws RemoteException;
}

/*
 * Binder callback interface that receives one list per sendTypedList call.
 */
package measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ListCallback extends IInterface {
    void sendTypedList(List list) throws RemoteException;
}

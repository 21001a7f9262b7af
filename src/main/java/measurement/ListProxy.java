/*
 * Sending side of ListCallback: sendTypedList writes the list into the Parcel from P4 with
 * writeTypedList, then passes that Parcel to S4; the constructor only forwards its arguments to
 * a_2.
 */
package measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ListProxy extends com.google.android.gms.internal.auth.a_2 implements ListCallback {
    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcel = P4();
        parcel.writeTypedList(list);
        S4(parcel);
    }

    public ListProxy(IBinder binder, String componentName, int bindFlags) { super(binder, componentName, bindFlags); }
}

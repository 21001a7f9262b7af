/*
 * Sending side of ParcelCallback, built like ListProxy: sendResult hands the Parcel from P4,
 * together with resultParcel, to x_2.c, then passes that Parcel to S4; the constructor only
 * forwards its arguments to a_2.
 */
package measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelProxy extends com.google.android.gms.internal.auth.a_2 implements ParcelCallback {
    @Override
    public final void sendResult(ResultParcel resultParcel) throws RemoteException {
        Parcel parcel = P4();
        com.google.android.gms.internal.measurement.x_2.c(parcel, resultParcel);
        S4(parcel);
    }

    public ParcelProxy(IBinder binder, String componentName, int bindFlags) { super(binder, componentName, bindFlags); }
}

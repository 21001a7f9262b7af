package adsidentifier;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Play services' IAdvertisingIdService binder interface. */
public interface FilterOwner extends IInterface {
    String getId() throws RemoteException;

    boolean getIsLimitAdTrackingEnabled(boolean defaultValue) throws RemoteException;
}

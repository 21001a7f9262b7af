// Stand-in for Play services: a binder proxy that sends a parcel as a transaction.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public final IBinder binder;
    public final String s;

    public a_2(IBinder binder, String descriptor) {
        this.binder = binder;
        this.s = descriptor;
    }

    /** The transaction code that S4 sends with (0 when built without one). */
    public int code;

    public a_2(IBinder binder, String descriptor, int code) {
        this(binder, descriptor);
        this.code = code;
    }

    public IBinder asBinder() {
        return binder;
    }

    /** A new parcel for a call, starting with the interface token. */
    public final Parcel P4() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(s);
        return parcel;
    }

    /** Sends the parcel one-way with this proxy's transaction code and recycles it. */
    public final void S4(Parcel parcel) throws RemoteException {
        R4(parcel, code);
    }

    /** Sends the parcel as a one-way transaction with the given code and recycles it. */
    public void R4(Parcel parcel, int code) {
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}

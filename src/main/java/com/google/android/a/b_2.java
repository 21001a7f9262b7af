package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2 extends Binder implements IInterface {
  /** Registers the descriptor, as zzb and zab do, so incoming calls carry the right token. */
  public b_2(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder () {
    return this;
  }

  // Subclasses handle the transaction; the base has no handler.
  public boolean t(int code, Parcel data, Parcel reply) {
    throw null;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean processed = false;
    // Codes above IBinder.LAST_CALL_TRANSACTION are system calls handled by Binder.
    if (code > 16777215) {
      processed = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException when the caller's descriptor does not match this interface.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    // t runs whenever the default handling did not claim the code.
    return processed || t(code, data, reply);
  }
}

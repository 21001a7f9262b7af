/*
 * Binder base that registers a descriptor and routes calls. System codes go to Binder, user codes
 * are checked against the descriptor, and anything unhandled reaches O4, which subclasses must
 * override.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
  public zab (String descriptor) {
    this.attachInterface(this, descriptor);
  }
  @Override
  public final IBinder asBinder () {
    return this;
  }

  // Subclasses handle the transaction; the base has no handler.
  public boolean O4(
      int transactionCode,
      Parcel data,
      Parcel reply
  ) {
    throw null;
  }

  @Override
  public final boolean onTransact(
      int transactionCode,
      Parcel data,
      Parcel reply,
      int flags
  ) throws RemoteException {
    boolean processed = false;
    // 16777215 is LAST_CALL_TRANSACTION. Codes above it are not interface-checked, and O4 still
    // runs if Binder returns false.
    if (transactionCode > 16777215) {
      processed = super.onTransact(transactionCode, data, reply, flags);
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return processed || O4(transactionCode, data, reply);
  }
}

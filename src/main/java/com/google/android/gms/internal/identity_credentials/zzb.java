/*
 * Binder base for services. The descriptor passed by subclasses is attached, onTransact validates
 * user calls and forwards them to t with the code, and T lets handlers confirm that a parcel was
 * read to the end.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import text.LogMessageBuilder;
import parcels.ParcelConstants;

public class zzb  extends Binder implements IInterface {
  /**
   * Registers the descriptor, so that queryLocalInterface finds this object in-process and
   * enforceInterface checks incoming calls against it.
   */
  public zzb(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  /**
   * Throws BadParcelableException when unread bytes remain, e.g. dataAvail 8 after the handler's
   * reads; zero passes.
   */
  public static void T(Parcel parcel) {
    int n = ParcelConstants.LOADED;
    int dataAvail = parcel.dataAvail();
    if (dataAvail > 0) {
      throw new BadParcelableException(
          LogMessageBuilder.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
    }
  }

  @Override
  public final IBinder asBinder () {
    return this;
  }

  // Subclasses handle the transaction; the base has no handler.
  public boolean t(Parcel data, int code) {
    throw null;
  }

  @Override
  public final boolean onTransact (int code, Parcel data, Parcel reply, int flags)
    throws RemoteException {
    boolean handled = false;

    // Above 16777215, Binder's own handling runs first; a false result still falls through to t.
    if (code > 16777215) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    if (handled) {
      return true;
    } else {
      return t(data, code);
    }
  }

}

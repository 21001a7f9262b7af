package binder;

import android.os.IBinder;

/** Stand-in for a holder of a bound service's binder. */
public interface BinderHolder {
    IBinder getBinder();
}

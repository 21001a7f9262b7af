// Stand-in for Play services location: the proxy of the location service binder.
package locationclient;

import android.os.IBinder;

public final class LocationServiceProxy extends com.google.android.gms.internal.auth.a_2 {
    public LocationServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}

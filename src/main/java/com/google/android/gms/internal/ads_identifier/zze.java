/*
 * Turns an IBinder for the advertising-id service into a FilterOwner. It returns the same-process
 * object when one is registered under the descriptor, and a proxy otherwise. zze itself is the
 * service side, registering that descriptor through zzb.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import adsidentifier.AdvertisingIdProxy;
import adsidentifier.FilterOwner;

import com.google.android.gms.internal.identity_credentials.zzb;

public abstract class zze extends zzb implements FilterOwner {
  public zze() {
    super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  public static FilterOwner zza (IBinder binder) {
    FilterOwner advertisingIdProxy;

    if (binder == null) {
      advertisingIdProxy = null;
    } else {
      IInterface localIInterface = binder.queryLocalInterface(
          "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
      );
      if (localIInterface instanceof FilterOwner) {
        advertisingIdProxy = (FilterOwner) localIInterface;
      } else {
        // A remote or foreign binder is wrapped, so calls go through the proxy.
        advertisingIdProxy = new AdvertisingIdProxy(binder);
      }
    }
    return advertisingIdProxy;
  }
}

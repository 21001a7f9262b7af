package com.google.android.gms.internal.measurement;

import android.content.Context;

import ads.AdvertisingInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.util.Locale;

/**
 * A shrunk multi-role class. Its role here: W folds text for a condition comparison, keeping it
 * as is when the comparison is case sensitive and lower-casing it otherwise. U reads the
 * device's advertising id info.
 */
public final class W1_2 {
    private W1_2() {
    }

    public static String W(String text, Boolean caseSensitive) {
        return Boolean.TRUE.equals(caseSensitive) ? text : text.toLowerCase(Locale.ROOT);
    }

    /** The device's advertising id and limit-ad-tracking setting; null when the ad-id service gives none. */
    public static AdvertisingInfo U(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdvertisingInfo(info.getId(), info.isLimitAdTrackingEnabled() ? 1 : 0);
        } catch (Throwable th) {
            return null;
        }
    }
}

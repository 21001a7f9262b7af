package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Play services' advertising-id client. There are no Play services here: the info is
 * whatever the host device has set (none by default), as the real client reads it from the
 * device's Play services.
 */
public final class AdvertisingIdClient {
    private static volatile Info deviceInfo;

    private AdvertisingIdClient() {
    }

    /** Sets what the device's ad-id service reports (null: no service). */
    public static void setDeviceInfo(Info info) {
        deviceInfo = info;
    }

    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        Info info = deviceInfo;
        if (info == null) {
            throw new java.io.IOException("Advertising id service not available");
        }
        return info;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}

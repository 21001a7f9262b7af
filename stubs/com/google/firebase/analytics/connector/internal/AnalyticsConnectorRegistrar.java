package com.google.firebase.analytics.connector.internal;

import android.content.Context;
import container.ComponentContainer;

/** Stand-in for Firebase Analytics' connector registrar: its component factory builds the connector for the app's context. */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new AnalyticsConnector(container.get(Context.class));
    }

    /** The analytics connector of one app. */
    public static final class AnalyticsConnector {
        public final Context context;

        public AnalyticsConnector(Context context) {
            this.context = context;
        }
    }
}

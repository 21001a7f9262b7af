package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import io.sentry.ILogger;

/** Stand-in for Sentry Android's NetworkBreadcrumbsIntegration: D context, F logger, G lock, J the registered callback. */
public class NetworkBreadcrumbsIntegration {
    public final Context D;
    public final ILogger F;
    public final Object G = new Object();
    public volatile ConnectivityManager.NetworkCallback J;

    public NetworkBreadcrumbsIntegration(Context context, ILogger logger) {
        this.D = context;
        this.F = logger;
    }
}

package com.moengage.core;

import android.app.Application;

/**
 * The SDK's public init entry (its core module): what the app hands over at start,
 * the application and its init config, and the lock that init runs under.
 */
public final class MoEngage {
    /** Shared by every init call, so two inits never interleave. */
    public static final Core b = new Core();

    /** The application and the init config given by the app. */
    public final CoreContext a;

    public MoEngage(Application application, Object config) {
        this.a = new CoreContext(application, config);
    }

    public static final class Core {
        public final Object lock = new Object();
    }

    public static final class CoreContext {
        public final Application application;
        public final Object config;

        public CoreContext(Application application, Object config) {
            this.application = application;
            this.config = config;
        }
    }
}

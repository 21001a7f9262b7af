package config;

import java.util.concurrent.Executor;

/** Stand-in for Firebase Remote Config's component: one config instance per app. */
public class RemoteConfigComponent {
    private final RemoteConfigInstance defaultInstance;

    public RemoteConfigComponent(Executor executor) {
        this.defaultInstance = new RemoteConfigInstance(executor);
    }

    public RemoteConfigInstance defaultInstance() {
        return defaultInstance;
    }
}

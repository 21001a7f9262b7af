package pushlisteners;

import identity.AppIdentifier;

/** The app whose PushKit tokens the plugin reports. */
public final class PushKitAuthConfig {
    public final AppIdentifier appIdentifier;

    public PushKitAuthConfig(AppIdentifier appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    @Override
    public String toString() {
        return "PushKitAuthConfig(appIdentifier=" + appIdentifier + ')';
    }
}

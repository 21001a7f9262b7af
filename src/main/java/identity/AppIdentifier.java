package identity;

/** The app (instance id) that a plugin listener or plugin event belongs to. */
public final class AppIdentifier {
    public final String appId;

    public AppIdentifier(String appId) {
        this.appId = appId;
    }

    /** The compiled defaults form: the mask only marks defaulted arguments, the app id is always given. */
    public AppIdentifier(String appId, int defaultsMask) {
        this(appId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppIdentifier && appId.equals(((AppIdentifier) other).appId);
    }

    @Override
    public int hashCode() {
        return appId.hashCode();
    }

    @Override
    public String toString() {
        return "AccountMeta(appId=" + appId + ')';
    }
}

package app.resources;

/** An on/off part of the remote config (the in-app and the network parts). */
public final class ResourceCloser {
    public final boolean isEnabled;

    public ResourceCloser(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ResourceCloser && isEnabled == ((ResourceCloser) other).isEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isEnabled);
    }

    @Override
    public String toString() {
        return "ResourceCloser(isEnabled=" + isEnabled + ')';
    }
}

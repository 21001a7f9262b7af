package core.model;

/** Whether the SDK is enabled for the workspace (stored as the feature status). */
public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SdkStatus && isEnabled == ((SdkStatus) other).isEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isEnabled);
    }

    @Override
    public String toString() {
        return "SdkStatus(isEnabled=" + isEnabled + ')';
    }
}

package app.config;

/** Real-time-trigger part of the remote config; the server sends no RTT settings the SDK reads yet. */
public final class RttConfig {
    @Override
    public boolean equals(Object other) {
        return other instanceof RttConfig;
    }

    @Override
    public int hashCode() {
        return RttConfig.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "RttConfig()";
    }
}

package app.config;

import java.util.Set;

/** Push part of the remote config: the manufacturers (upper case) that get special handling. */
public final class PushConfig {
    public final Set manufacturers;

    public PushConfig(Set manufacturers) {
        this.manufacturers = manufacturers;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PushConfig && manufacturers.equals(((PushConfig) other).manufacturers);
    }

    @Override
    public int hashCode() {
        return manufacturers.hashCode();
    }

    @Override
    public String toString() {
        return "PushConfig(manufacturers=" + manufacturers + ')';
    }
}

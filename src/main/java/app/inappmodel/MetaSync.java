package app.inappmodel;

import java.util.Map;

/** A requested in-app meta sync: the user identifiers it is made with and when it was asked for. */
public final class MetaSync {
    public final Map identifiers;
    public final long requestTime;

    public MetaSync(Map identifiers, long requestTime) {
        this.identifiers = identifiers;
        this.requestTime = requestTime;
    }

    @Override
    public String toString() {
        return "MetaSync(identifiers=" + identifiers + ", requestTime=" + requestTime + ")";
    }
}

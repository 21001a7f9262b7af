package app.identity;

import java.util.Map;

/** The user identifiers (identity name to value) a meta sync is made with. */
public final class Identifiers {
    public final Map identifiers;

    public Identifiers(Map identifiers) {
        this.identifiers = identifiers;
    }

    @Override
    public String toString() {
        return "Identifiers(identifiers=" + identifiers + ")";
    }
}

package measurement;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play services measurement's flag registry; reading flags loads it. */
public final class FlagList {
    public static final List<Object> flags = Collections.emptyList();

    private FlagList() {
    }
}

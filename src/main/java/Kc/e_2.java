package Kc;

import java.util.ArrayList;
import java.util.Collection;

/** A holder of the conditions still to evaluate: D = the collection. */
public final class e_2 {
    public final Collection D;

    public e_2() {
        this(new ArrayList());
    }

    public e_2(Collection items) {
        this.D = items;
    }
}

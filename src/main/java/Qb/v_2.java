package Qb;

import kotlin.Unit;

/** kotlin.Unit's value under its shrunk name. */
public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {
    }
}

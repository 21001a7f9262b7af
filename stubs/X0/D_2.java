package X0;

/** Stand-in for an outside library's client-data state (shrunk name). */
public final class D_2 {
}

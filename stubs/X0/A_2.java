package X0;

/** Stand-in for an outside library's client-data error (shrunk name). */
public final class A_2 {
}

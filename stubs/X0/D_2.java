package X0;

/** Stand-in for the state type of an outside library's client-data callback (shrunk name; see X0.H_2). */
public final class D_2 {
}

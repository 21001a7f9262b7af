package X0;

/** Stand-in for the error type of an outside library's client-data callback (shrunk name; see X0.H_2). */
public final class A_2 {
}

package I0;

/** Stand-in for WorkManager's Configuration (shrunk name). */
public final class b_2 {
}

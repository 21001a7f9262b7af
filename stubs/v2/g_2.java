package v2;

/** Stand-in for WorkManager's Scheduler (shrunk name): a = cancel the work of an id, e = schedule work ids. */
public interface g_2 {
    void a(String workSpecId);

    void e(String... workSpecIds);
}

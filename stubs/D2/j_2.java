package D2;

/** Stand-in for WorkManager's WorkGenerationalId (shrunk name): a = the work spec id. */
public final class j_2 {
    public final String a;

    public j_2(String workSpecId) {
        this.a = workSpecId;
    }
}

package M3;

/** Stand-in for the Facebook SDK's suggested-events click listener (shrunk name): G = the activity name. */
public class f_2 {
    public final String G;

    public f_2(String activityName) {
        this.G = activityName;
    }
}

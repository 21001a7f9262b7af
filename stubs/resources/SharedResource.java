package resources;

/** Stand-in for an outside library's reference-counted resource (app/dispatch2/DispatchRunnable 4 releases it when the count falls to zero); the code names neither its library nor its class, and nothing builds that task. */
public class SharedResource {
    public int refCount;
    public final Release releaseAction;

    public SharedResource(Release releaseAction) {
        this.releaseAction = releaseAction;
    }

    public interface Release {
        void release();
    }
}

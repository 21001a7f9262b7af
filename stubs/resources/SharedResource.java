package resources;

/** Stand-in for an outside library's reference-counted resource: released when the count falls to zero. */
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

package callbacks;

/** Stand-in for Play services' resolution lifecycle callback: the helper it reports to. */
public final class ResolutionCallback {
    public final Object helper;

    public ResolutionCallback(Object helper) {
        this.helper = helper;
    }
}

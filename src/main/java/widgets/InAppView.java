package widgets;

/** Native in-app view part; logTag prefixes its log lines. */
public final class InAppView {
    public final String logTag;

    public InAppView(String logTag) {
        this.logTag = logTag;
    }
}

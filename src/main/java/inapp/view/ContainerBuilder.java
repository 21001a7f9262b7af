package inapp.view;

/** Native in-app view part; logTag prefixes its log lines. */
public final class ContainerBuilder {
    public final String logTag;

    public ContainerBuilder(String logTag) {
        this.logTag = logTag;
    }
}

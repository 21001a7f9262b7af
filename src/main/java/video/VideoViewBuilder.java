package video;

/** Native in-app view part; logTag prefixes its log lines. */
public final class VideoViewBuilder {
    public final String logTag;

    public VideoViewBuilder(String logTag) {
        this.logTag = logTag;
    }
}

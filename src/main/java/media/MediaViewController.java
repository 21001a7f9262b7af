package media;

/** Controls the audio and video of a native in-app's media view; tag prefixes its log lines. */
public final class MediaViewController {
    public final String tag;

    public MediaViewController(String tag) {
        this.tag = tag;
    }
}

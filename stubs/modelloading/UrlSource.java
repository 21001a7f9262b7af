package modelloading;

/** Stand-in for Glide's GlideUrl model: the url a loader fetches. */
public class UrlSource {
    public final String url;

    public UrlSource(String url) {
        this.url = url;
    }
}

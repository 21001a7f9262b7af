package loader;

/** Stand-in for Glide's URL model. */
public final class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }
}

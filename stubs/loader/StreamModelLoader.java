package loader;

/** Stand-in for Glide's stream loaders that wrap a URL loader (shrunk constructor: kind). */
public final class StreamModelLoader implements ModelLoader {
    public final ModelLoader urlLoader;
    public final int kind;

    public StreamModelLoader(ModelLoader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}

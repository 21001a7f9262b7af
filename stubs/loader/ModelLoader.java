package loader;

/** Stand-in for Glide's ModelLoader: turns a model into data for a decoder. */
public interface ModelLoader {
}

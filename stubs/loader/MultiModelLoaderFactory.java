package loader;

/** Stand-in for Glide's MultiModelLoaderFactory: the loader registered for a model and data class. */
public interface MultiModelLoaderFactory {
    ModelLoader build(Class<?> modelClass, Class<?> dataClass);
}

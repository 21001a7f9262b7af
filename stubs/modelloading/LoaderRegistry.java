package modelloading;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's MultiModelLoaderFactory: builds the loader registered for a model and data class. */
public class LoaderRegistry {
    public final Map<String, DataLoader> loaders = new HashMap<>();

    public void register(Class<?> modelClass, Class<?> dataClass, DataLoader loader) {
        loaders.put(modelClass.getName() + "->" + dataClass.getName(), loader);
    }

    public DataLoader build(Class<?> modelClass, Class<?> dataClass) {
        DataLoader loader = loaders.get(modelClass.getName() + "->" + dataClass.getName());
        // Glide throws NoModelLoaderAvailableException when no loader matches; this stub throws
        // IllegalStateException instead.
        if (loader == null) {
            throw new IllegalStateException("No loader for " + modelClass + " to " + dataClass);
        }
        return loader;
    }
}

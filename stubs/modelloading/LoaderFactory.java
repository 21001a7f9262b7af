package modelloading;

/** Stand-in for Glide's ModelLoaderFactory. */
public interface LoaderFactory {
    DataLoader createDataFetcher(LoaderRegistry registry);
}

package streamloaders;

import modelloading.DataLoader;

/** Stand-in for Glide's url-to-stream loader: fetches through the url loader it wraps. */
public final class StreamDataLoader implements DataLoader {
    public final DataLoader urlLoader;

    public StreamDataLoader(DataLoader urlLoader) {
        this.urlLoader = urlLoader;
    }
}

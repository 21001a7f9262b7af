// Stand-in for Glide's DiskLruCache.Entry: one cache entry's files and its current editor.
package app.cache;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(String key, File[] cleanFiles, File[] dirtyFiles) {
        this.key = key;
        this.cleanFiles = cleanFiles;
        this.dirtyFiles = dirtyFiles;
    }
}

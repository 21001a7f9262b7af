// Stand-in for Glide's DiskLruCache: finishing an edit moves the written file into place.
package app.cache;

import java.io.File;
import java.io.IOException;

import app.inapp2.InAppCampaignHolder;

public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Ends the editor's edit: on success the dirty files become the clean ones, else they are removed. */
    public static synchronized void completeEdit(DiskCache cache, InAppCampaignHolder editor, boolean success) throws IOException {
        CacheEntry entry = (CacheEntry) editor.value;
        if (entry.currentEditor != editor) throw new IllegalStateException();
        for (int i = 0; i < cache.valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success && dirty.exists()) {
                File clean = entry.cleanFiles[i];
                if (clean.exists() && !clean.delete()) throw new IOException("cannot delete " + clean);
                if (!dirty.renameTo(clean)) throw new IOException("cannot rename " + dirty);
            } else if (dirty.exists() && !dirty.delete()) {
                throw new IOException("cannot delete " + dirty);
            }
        }
        entry.currentEditor = null;
        if (success) entry.readable = true;
    }
}

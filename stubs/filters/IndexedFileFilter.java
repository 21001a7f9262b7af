package filters;

import io.sentry.android.replay.k_2;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Stand-in for a shrunk Sentry replay lambda: kind 2 collects the ".jpg" frames named by their
 * timestamp into the replay cache's frames and accepts no file.
 */
public final class IndexedFileFilter implements FilenameFilter {
    public final int kind;
    public final Object owner;

    public IndexedFileFilter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name.endsWith(".jpg")) {
            try {
                long timestamp = Long.parseLong(name.substring(0, name.length() - 4));
                ((k_2) owner).J.add(new k_2.Frame(new File(dir, name), timestamp));
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }
}

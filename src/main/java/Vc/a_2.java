/*
 * Reads zip central-directory entries and indexes them by canonical path, adding directory entries
 * for parents the archive does not list so every path links up to the root; it also formats ints
 * as hex.
 */
package Vc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import okio.Path;
import okio.internal.ZipEntry;

/** okio's zip-file functions under their shrunk name: c = read one central directory entry, a = build the path index, b = hex. */
public final class a_2 {
    private a_2() {
    }

    public static d_2 c(okio.BufferedSource source) throws IOException {
        return new d_2(okio.internal.ZipFilesKt.readCentralDirectoryZipEntry(source));
    }

    /** Indexes the entries by path and adds the missing parent directories, each listing its children. */
    public static LinkedHashMap<Path, ZipEntry> a(List entries) {
        ArrayList<d_2> sorted = new ArrayList<>(entries);
        // Sorting puts a parent's path before its children's and fixes the map's insertion order.
        sorted.sort(Comparator.comparing(entry -> entry.a));
        LinkedHashMap<Path, ZipEntry> index = new LinkedHashMap<>();
        // The root is seeded first so every upward walk ends at an entry that is present.
        index.put(c_2.c, directory(c_2.c));
        for (d_2 item : sorted) {
            // A repeated path keeps the entry indexed first and adds nothing to any parent.
            if (index.putIfAbsent(item.a, item.entry) != null) {
                continue;
            }
            Path child = item.a;
            Path parent = child.parent();
            // Walks up until a parent is present: for /a/b/c.txt with only the root indexed, it
            // makes /a/b listing c.txt, then /a listing /a/b, then adds /a to the root.
            while (parent != null) {
                ZipEntry parentEntry = index.get(parent);
                if (parentEntry != null) {
                    parentEntry.getChildren().add(child);
                    break;
                }
                parentEntry = directory(parent);
                index.put(parent, parentEntry);
                parentEntry.getChildren().add(child);
                child = parent;
                parent = parent.parent();
            }
        }
        return index;
    }

    public static String b(int value) {
        // Lowercase with no padding: 255 gives 0xff.
        return "0x" + Integer.toString(value, 16);
    }

    private static ZipEntry directory(Path path) {
        return new ZipEntry(path, true, "", -1L, -1L, -1L, -1, -1L, -1, -1, null, null, null, null, null, null);
    }
}

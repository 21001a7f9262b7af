package Uc;

import java.util.Map;

/** okio.ZipFileSystem under its shrunk name: a read-only file system over one zip file's entries. */
public final class u_2 extends i_2 {
    public final l zipPath;

    public u_2(l zipPath, i_2 fileSystem, Map<okio.Path, okio.internal.ZipEntry> entries) {
        super(new okio.ZipFileSystem(zipPath.path, fileSystem.fileSystem, entries, null));
        this.zipPath = zipPath;
    }
}

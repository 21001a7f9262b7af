package Uc;

import java.io.IOException;

/** okio.FileSystem under its shrunk name: e = openReadOnly. */
public class i_2 {
    public final okio.FileSystem fileSystem;

    public i_2(okio.FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public h_2 e(l file) throws IOException {
        return new h_2(fileSystem.openReadOnly(file.path));
    }

    @Override
    public String toString() {
        return fileSystem.toString();
    }
}

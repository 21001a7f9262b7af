package storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import files.FileStore;
import sdk.SdkInstance;

/** Reads a stored HTML template of an in-app. */
public final class TemplateReader {
    public final FileStore fileStore;
    public final SdkInstance sdkInstance;

    public TemplateReader(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.fileStore = new FileStore(context, sdkInstance);
    }

    /**
     * The text of dir/name; an empty name means the directory's "index.html". Empty when the file
     * is missing or cannot be read.
     */
    public String readTemplate(String dir, String name) {
        File file = fileStore.file(dir, name.isEmpty() ? "index.html" : name);
        if (!file.isFile()) return "";
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            sdkInstance.logger.print(1, e, () -> "TemplateReader readTemplate() : cannot read " + file);
            return "";
        }
    }
}

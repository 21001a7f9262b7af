package imagepicker;

/** One picked item: the path of its copy in the app's cache, and its mime type when known. */
public final class PickedFile {
    public final String path;
    public final String mimeType;

    public PickedFile(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}

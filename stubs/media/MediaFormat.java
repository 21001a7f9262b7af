package media;

import java.util.List;

/** Stand-in for media3's Format: the sample MIME type and the codec initialization data. */
public final class MediaFormat {
    public final String mimeType;
    public final List<byte[]> initializationData;

    public MediaFormat(String mimeType, List<byte[]> initializationData) {
        this.mimeType = mimeType;
        this.initializationData = initializationData;
    }
}

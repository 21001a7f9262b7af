package videodecoding;

import android.media.MediaMetadataRetriever;

/** Stand-in for Glide's VideoDecoder.MediaInitializer: points a retriever at its source. */
public interface RetrieverInitializer {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}

package codec;

import android.media.MediaCodec;

/** Stand-in for media3's MediaCodecAdapter: the started codec. */
public interface CodecAdapter {
    MediaCodec getCodec();

    void release();
}

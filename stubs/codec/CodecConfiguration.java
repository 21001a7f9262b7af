package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** Stand-in for media3's MediaCodecAdapter.Configuration: the codec to create and how to configure it. */
public final class CodecConfiguration {
    public final CodecInfo info;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfiguration(CodecInfo info, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.info = info;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}

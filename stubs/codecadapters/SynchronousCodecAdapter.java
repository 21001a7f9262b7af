package codecadapters;

import android.media.MediaCodec;

import codec.CodecAdapter;

/** Stand-in for media3's SynchronousMediaCodecAdapter: wraps a started codec. */
public final class SynchronousCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public SynchronousCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public MediaCodec getCodec() {
        return codec;
    }

    @Override
    public void release() {
        // Only releases the codec; media3 stops it first on API 30-32.
        codec.release();
    }
}

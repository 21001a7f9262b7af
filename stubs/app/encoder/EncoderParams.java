package app.encoder;

/**
 * Stand-in for the session-replay encoder's parameters (replay video config, options and the
 * MediaCodec), as the replay library hands them to the format builder.
 */
public final class EncoderParams {
    public final Object config;
    public final Object options;
    public final Object codec;

    public EncoderParams(Object config, Object options, Object codec) {
        this.config = config;
        this.options = options;
        this.codec = codec;
    }
}

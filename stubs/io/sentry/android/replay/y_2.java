package io.sentry.android.replay;

/** Stand-in for Sentry replay's recorder config (shrunk name): a width, b height, e frame rate, f bit rate. */
public class y_2 {
    public final int a;
    public final int b;
    public final int e;
    public final int f;
    /** c, d: the horizontal and vertical scale factors of the recording. */
    public float c = 1f;
    public float d = 1f;

    public y_2(int width, int height, int frameRate, int bitRate) {
        this.a = width;
        this.b = height;
        this.e = frameRate;
        this.f = bitRate;
    }

    public y_2(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
        this(width, height, frameRate, bitRate);
        this.c = scaleX;
        this.d = scaleY;
    }
}

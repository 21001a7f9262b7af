package drm;

import mediasource.PushPayload;

/** Stand-in for media3's DrmSessionEventListener: its session-manager error and session-acquired callbacks. */
public interface ErrorListener {
    void onError(int windowIndex, PushPayload periodId, Exception error);

    default void onDrmSessionAcquired(int windowIndex, PushPayload periodId, int state) {
    }
}

package drm;

import mediasource.PushPayload;

/** Stand-in for media3's DrmSessionEventListener (its session-manager error callback). */
public interface ErrorListener {
    void onError(int windowIndex, PushPayload periodId, Exception error);
}

/*
 * Only a period uid, unlike media3's fuller MediaPeriodId.
 */
package source;

/** Stand-in for media3's MediaSource.MediaPeriodId. */
public class PushPayload {
    public final Object periodUid;

    public PushPayload(Object periodUid) {
        this.periodUid = periodUid;
    }
}

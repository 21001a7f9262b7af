/*
 * Records, as two flags, whether each kind of push token was sent with the device-add request;
 * toString lists both for logs.
 */
package status;

/** Which push tokens the device-add request carried: FCM and Mi. */
public final class TokenState {
    public final boolean isFcmTokenPresent;
    public final boolean isMiTokenPresent;

    public TokenState(boolean isFcmTokenPresent, boolean isMiTokenPresent) {
        this.isFcmTokenPresent = isFcmTokenPresent;
        this.isMiTokenPresent = isMiTokenPresent;
    }

    @Override
    public String toString() {
        return "TokenState(isFcmTokenPresent=" + isFcmTokenPresent + ", isMiTokenPresent=" + isMiTokenPresent + ')';
    }
}

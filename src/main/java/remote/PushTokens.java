package remote;

/** The stored push tokens: FCM and Mi; "" when none is stored. */
public final class PushTokens {
    public final String fcmToken;
    public final String miToken;

    public PushTokens(String fcmToken, String miToken) {
        this.fcmToken = fcmToken;
        this.miToken = miToken;
    }

    @Override
    public String toString() {
        return "PushTokens(fcmToken=" + fcmToken + ", miToken=" + miToken + ')';
    }
}

package app.firebase;

/** The shared FCM helper, created once on first use (MessageUtils.getFireBaseHelper). */
public final class FireBaseHelper {
    public static volatile FireBaseHelper instance;

    public final int kind;

    public FireBaseHelper(int kind) {
        this.kind = kind;
    }
}

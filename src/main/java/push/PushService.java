package push;

/** The service a push token or payload comes from. */
public enum PushService {
    FCM
}

package J3;

/** Stand-in for the Facebook SDK's on-device model tasks (shrunk name). */
public enum c_2 {
    MTML_APP_EVENT_PREDICTION
}

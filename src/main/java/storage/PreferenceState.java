package storage;

/** The state of the core's shared preferences (encrypted or plain). Only its type is named in log texts. */
public final class PreferenceState {
}

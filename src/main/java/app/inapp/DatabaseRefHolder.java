package app.inapp;

/** The in-app API manager. Only its type is named in log texts. */
public final class DatabaseRefHolder {
}

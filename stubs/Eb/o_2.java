package Eb;

/** Stand-in for the Firebase core Flutter plugin's pigeon initialize response (shrunk name). */
public final class o_2 {
    public String name;
    public Boolean isAutomaticDataCollectionEnabled;
}

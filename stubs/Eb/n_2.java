package Eb;

/**
 * Stand-in for the Firebase core Flutter plugin's pigeon options message (shrunk name): a apiKey,
 * b appId, c messagingSenderId, d projectId, e authDomain, f databaseURL, g storageBucket, i
 * trackingId.
 */
public final class n_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
}

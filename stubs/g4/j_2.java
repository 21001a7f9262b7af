package g4;

/** Stand-in for Google datatransport's TransportContext (shrunk name): a = the backend name. */
public final class j_2 {
    public final String a;

    public j_2(String backendName) {
        this.a = backendName;
    }
}

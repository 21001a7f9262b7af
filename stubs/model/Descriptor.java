package model;

/** Stand-in for the transport runtime's backend descriptor: which backend a scheduled upload is for. */
public final class Descriptor {
    public final String backendName;

    public Descriptor(String backendName) {
        this.backendName = backendName;
    }
}

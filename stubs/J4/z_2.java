package J4;

/** Stand-in for Play services' API-manager message under its shrunk name: a registration, the manager's generation and the client. */
public final class z_2 {
    public final D_2 registration;
    public final int generation;
    public final Object client;

    public z_2(D_2 registration, int generation, Object client) {
        this.registration = registration;
        this.generation = generation;
        this.client = client;
    }
}

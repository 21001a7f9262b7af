package app.network.model;

public final class AuthorityCompanion {

    /**
     * Returns the one shared serializer instance; no new instance is made per call.
     */
    public final Fc.a_2 serializer() {
        return AuthorityGeneratedSerializer.INSTANCE;
    }
}

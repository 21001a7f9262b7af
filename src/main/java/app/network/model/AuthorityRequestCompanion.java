package app.network.model;

public final class AuthorityRequestCompanion {

    /**
     * Hands out the single shared serializer instance.
     */
    public final Fc.a_2 serializer() {
        return AuthorityRequestGeneratedSerializer.INSTANCE;
    }
}

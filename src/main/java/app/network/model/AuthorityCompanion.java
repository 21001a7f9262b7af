/*
 * Hands out the shared generated serializer instance for Authority.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class AuthorityCompanion {

    public final KSerializer<Authority> serializer() {
        return AuthorityGeneratedSerializer.INSTANCE;
    }
}

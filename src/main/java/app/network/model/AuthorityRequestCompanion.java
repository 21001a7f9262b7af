/*
 * Returns the single generated serializer instance for AuthorityRequest.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class AuthorityRequestCompanion {

    public final KSerializer<AuthorityRequest> serializer() {
        return AuthorityRequestGeneratedSerializer.INSTANCE;
    }
}

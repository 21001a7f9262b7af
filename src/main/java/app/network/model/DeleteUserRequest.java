/*
 * Pairs a copy of an existing base request, with enableEncryption set to false, with a delete-user
 * payload; the payload is not null-checked and may be null.
 */
package app.network.model;

public final class DeleteUserRequest extends BaseRequest {

    public final DeleteUserPayload payload;

    public DeleteUserRequest(BaseRequest baseRequest, DeleteUserPayload payload) {
        super(baseRequest, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        this.payload = payload;
    }
}

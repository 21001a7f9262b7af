package login;

import android.os.Bundle;

/** Stand-in for the Facebook SDK's WebLoginMethodHandler. */
public interface WebLoginHandler {
    void processBundle(LoginRequest request, Bundle bundle);

    void onSuccess(LoginRequest request, Bundle bundle);

    void onError(LoginRequest request, String errorType, String errorMessage, String errorCode);
}

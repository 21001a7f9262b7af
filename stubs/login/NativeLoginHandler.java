package login;

import android.os.Bundle;
import graph.SdkException;

/** Stand-in for the Facebook SDK's NativeAppLoginMethodHandler. */
public interface NativeLoginHandler {
    void processBundle(LoginRequest request, Bundle bundle);

    void complete(LoginRequest request, Bundle bundle, SdkException error);
}

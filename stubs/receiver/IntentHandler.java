package receiver;

import android.content.Intent;

/** Stand-in for Firebase Messaging's intent handler (the service's handling of one intent). */
public interface IntentHandler {
    void handle(Intent intent);
}

package jobs;

import android.content.Intent;

/** Stand-in for a Play services service that handles one intent off the main thread. */
public interface IntentHandler {
    void handle(Intent intent);
}

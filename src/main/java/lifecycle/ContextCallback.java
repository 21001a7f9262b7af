package lifecycle;

import android.content.Context;

/** Told when the app goes to the background. */
public interface ContextCallback {
    void closeStream(Context context);
}

package measurement;

import android.os.IInterface;

/** Stand-in for Play services measurement's event listener binder interface. */
public interface ResponseCallback extends IInterface {
    void onEvent(String origin, String name, android.os.Bundle params, long timestampMillis);
}

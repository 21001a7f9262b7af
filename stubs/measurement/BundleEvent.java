package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: an event with its parameter bundle. */
public class BundleEvent {
    public final Bundle data = new Bundle();
}

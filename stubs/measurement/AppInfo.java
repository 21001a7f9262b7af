package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: the app's identity and settings sent with each service call. */
public class AppInfo {
    public final Bundle data = new Bundle();
}

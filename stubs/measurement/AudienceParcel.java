package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: an audience-evaluation request. */
public class AudienceParcel {
    public final Bundle data = new Bundle();
}

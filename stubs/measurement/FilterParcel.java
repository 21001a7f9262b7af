package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: a filter-evaluation request. */
public class FilterParcel {
    public final Bundle data = new Bundle();
}

package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: a conditional user property. */
public class ConditionalPropertyParcel {
    public final Bundle data = new Bundle();
}

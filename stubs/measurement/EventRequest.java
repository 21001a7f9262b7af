package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: an event sent to the service. */
public class EventRequest {
    public final Bundle data = new Bundle();
}

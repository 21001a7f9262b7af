package measurement;

import android.os.Bundle;

/** Stand-in for Play services measurement's parcel: the service's reply to an id request. */
public class ServiceResponse {
    public final Bundle data = new Bundle();
}

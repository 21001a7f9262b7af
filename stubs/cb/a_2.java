package cb;

import android.location.Location;

import java.util.List;

/** Stand-in for Play services' LocationCallback under its shrunk name: told of each batch of locations. */
public abstract class a_2 {
    public void onLocationResult(List<Location> locations) {
    }
}

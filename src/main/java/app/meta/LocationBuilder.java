package app.meta;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import app.inapp2.InAppCampaignHolder;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * The device-check plugin's location source: a fused-location client, a high-accuracy request and
 * a callback that records in the holder whether the latest location came from a mock provider
 * (isActive), the location itself (state) and its provider (campaignId).
 */
public final class LocationBuilder {
    public final Object context;
    public final Object locationClient;
    public final Object locationRequest;
    public final Object locationCallback;

    public LocationBuilder(Context context, InAppCampaignHolder holder) {
        this.context = context;
        this.locationClient = new o5.b_2(context);
        this.locationRequest = new LocationRequest(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000L);
        this.locationCallback = new cb.a_2() {
            @Override
            public void onLocationResult(List<Location> locations) {
                if (locations == null || locations.isEmpty()) {
                    return;
                }
                Location location = locations.get(locations.size() - 1);
                holder.state = location;
                holder.campaignId = location.getProvider();
                holder.isActive = Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
            }
        };
    }
}

// Stand-in for Play services location: the client side of the location service connection.
package locationclient;

import java.util.HashMap;
import java.util.Map;

import features.FeatureInfo;

public class LocationClient {
    public final Map listeners = new HashMap();
    private final FeatureInfo[] features;
    private final LocationServiceProxy service;

    public LocationClient(FeatureInfo[] features, LocationServiceProxy service) {
        this.features = features;
        this.service = service;
    }

    public FeatureInfo[] getAvailableFeatures() {
        return features;
    }

    public LocationServiceProxy getService() {
        return service;
    }
}

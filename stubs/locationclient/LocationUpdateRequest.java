// Stand-in for Play services location: a location update request sent to the service.
package locationclient;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest implements Parcelable {
    public final int operation;
    public final Object request;
    public final Object listener;
    public final Object registration;
    public final Object pendingIntent;
    public final Object callback;
    public final String tag;

    public LocationUpdateRequest(int operation, Object request, Object listener, Object registration,
            Object pendingIntent, Object callback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.registration = registration;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only operation and tag; Play services' parcel also writes request, listener,
        // intent and callback.
        dest.writeInt(operation);
        dest.writeString(tag);
    }
}

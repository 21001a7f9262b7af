// Stand-in for Play services location: the receiver description sent with a removal.
package locationclient;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationReceiverParcel implements Parcelable {
    public final int type;
    public final Object listener;
    public final Object registration;
    public final Object pendingIntent;
    public final String tag;

    public LocationReceiverParcel(int type, Object listener, Object registration, Object pendingIntent, String tag) {
        this.type = type;
        this.listener = listener;
        this.registration = registration;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only type and tag; Play services' parcel also writes the other fields.
        dest.writeInt(type);
        dest.writeString(tag);
    }
}

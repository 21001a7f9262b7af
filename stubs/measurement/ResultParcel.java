package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services measurement's result parcel: a bundle of results. */
public class ResultParcel implements Parcelable {
    public final Bundle data;

    public ResultParcel(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}

package appsetid;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services AppSet's id parcel: id and scope. */
public class AppSetIdInfoParcel implements Parcelable {
    public static final Creator<AppSetIdInfoParcel> CREATOR = new Creator<AppSetIdInfoParcel>() {
        @Override
        public AppSetIdInfoParcel createFromParcel(Parcel in) {
            return new AppSetIdInfoParcel(in.readString(), in.readInt());
        }

        @Override
        public AppSetIdInfoParcel[] newArray(int size) {
            return new AppSetIdInfoParcel[size];
        }
    };

    public final String id;
    public final int scope;

    public AppSetIdInfoParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}

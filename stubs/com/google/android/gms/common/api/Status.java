package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' Status: a status code and message; g() = isSuccess (code 0 or below). */
public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;
    public final String statusMessage;
    /** D: the status code under its shrunk name. */
    public final int D;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.D = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean g() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the code and message, while the Play services Status also parcels its resolution
     * PendingIntent.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeString(statusMessage);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + '}';
    }
}

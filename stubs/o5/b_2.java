package o5;

import android.content.Context;

import J4.f_2;

/**
 * Stand-in for Play services' FusedLocationProviderClient under its shrunk name: j = the API
 * manager its registrations go through. No location service runs behind it.
 */
public final class b_2 {
    public final Context context;
    public final f_2 j;

    public b_2(Context context) {
        this.context = context;
        this.j = f_2.get(context);
    }
}

package Eb;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase core Flutter plugin (shrunk name): D its context, F the custom auth domains by app name. */
public class e_2 {
    public static final Map<String, String> F = new HashMap<>();

    public final Context D;

    public e_2(Context context) {
        this.D = context;
    }
}

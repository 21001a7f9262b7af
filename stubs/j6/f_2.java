package j6;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Firebase SDK's FirebaseApp (shrunk name): j = initializeApp(context, options, name). */
public final class f_2 {
    private static final Map<String, f_2> apps = new LinkedHashMap<>();

    public final Context context;
    public final h_2 options;
    public final String name;
    public final boolean dataCollectionEnabled = true;

    private f_2(Context context, h_2 options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /** Creates and registers the app; a name that is taken already throws. */
    public static f_2 j(Context context, h_2 options, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            f_2 app = new f_2(context, options, name);
            apps.put(name, app);
            return app;
        }
    }
}

package h;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.activity's ActivityResultRegistry (shrunk names): a request code to key,
 * e key to callback, d launched keys, f parsed pending results, g raw pending results; a(rc,
 * resultCode, data) dispatches a raw result.
 */
public class i_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, e_2> e = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    /** Dispatches a raw result: to the key's callback when one is registered and launched, else kept pending. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        e_2 record = e.get(key);
        if (record != null && record.a != null && d.remove(key)) {
            record.a.c(new Object[]{resultCode, data});
        } else {
            f.remove(key);
            Bundle raw = new Bundle();
            raw.putInt("resultCode", resultCode);
            raw.putParcelable("data", data);
            g.putBundle(key, raw);
        }
        return true;
    }
}

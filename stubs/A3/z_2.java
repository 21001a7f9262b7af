package A3;

import android.content.Context;

/** Stand-in for the Facebook SDK's user-data save task (shrunk name): kind 0 writes the hashed user data JSON. */
public final class z_2 implements Runnable {
    public final String json;
    public final int kind;

    public z_2(String json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = z3.r_2.a();
        if (context != null) {
            context.getSharedPreferences(A_2.PREFERENCES, Context.MODE_PRIVATE).edit().putString(A_2.KEY, json).apply();
        }
    }
}

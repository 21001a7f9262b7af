package profiling;

import android.content.Context;

/** Stand-in for androidx.profileinstaller's deferred profile write; the profile itself is the library's. */
public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

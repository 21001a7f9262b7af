package K;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx core's ContextCompat under its shrunk name: a = checkSelfPermission. */
public final class d_2 {
    private d_2() {
    }

    /** 0 (granted) or -1 (denied) for this process. */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

package J4;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' GoogleApiManager under its shrunk name: L = its generation counter,
 * Q = the handler its messages go to, f = the feature check before a call. No Play services run
 * here, so the messages are dropped and the tasks stay pending.
 */
public final class f_2 {
    private static f_2 instance;

    public final AtomicInteger L = new AtomicInteger(1);
    public final Handler Q = new Handler(Looper.getMainLooper(), message -> true);

    public static synchronized f_2 get(Context context) {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public void f(TaskCompletionSource task, int methodKey, Object client) {
        // No feature check to schedule: there is no Play services connection behind this client.
    }
}

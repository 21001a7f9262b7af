package J4;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' pending registration under its shrunk name: the calls and the task it completes. */
public final class D_2 {
    public final A_2 methods;
    public final TaskCompletionSource task;

    public D_2(A_2 methods, TaskCompletionSource task) {
        this.methods = methods;
        this.task = task;
    }
}

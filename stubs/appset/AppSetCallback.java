package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services AppSet's id callback: the binder side that completes taskSource with the id info. */
public class AppSetCallback extends com.google.android.gms.internal.appset.zze {
    public final TaskCompletionSource<Object> taskSource;

    public AppSetCallback(TaskCompletionSource<Object> taskSource) {
        this.taskSource = taskSource;
    }
}

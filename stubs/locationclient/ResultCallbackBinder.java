// Stand-in for Play services location: the binder that completes a task with a fixed result.
package locationclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallbackBinder extends Binder {
    public final Object result;
    public final TaskCompletionSource completionSource;

    public ResultCallbackBinder(Object result, TaskCompletionSource completionSource) {
        this.result = result;
        this.completionSource = completionSource;
    }
}

// Stand-in for Play services location: the binder the service reports a status through.
package locationclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackBinder extends Binder {
    public final TaskCompletionSource completionSource;

    public StatusCallbackBinder(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}

// Stand-in for Play services location: the binder that completes a task with a fixed result.
package locationclient;

import android.os.Binder;

import tasks.CompletionSource;

public final class ResultCallbackBinder extends Binder {
    public final Object result;
    public final CompletionSource completionSource;

    public ResultCallbackBinder(Object result, CompletionSource completionSource) {
        this.result = result;
        this.completionSource = completionSource;
    }
}

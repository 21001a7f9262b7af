// Stand-in for Play services location: the binder the service reports a status through.
package locationclient;

import android.os.Binder;

import tasks.CompletionSource;

public final class StatusCallbackBinder extends Binder {
    public final CompletionSource completionSource;

    public StatusCallbackBinder(CompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}

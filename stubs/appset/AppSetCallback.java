package appset;

import tasks.CompletionSource;

/** Stand-in for Play services AppSet's id callback: the binder side that completes taskSource with the id info. */
public class AppSetCallback extends com.google.android.gms.internal.appset.zze {
    public final CompletionSource<Object> taskSource;

    public AppSetCallback(CompletionSource<Object> taskSource) {
        this.taskSource = taskSource;
    }
}

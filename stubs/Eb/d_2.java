package Eb;

import com.google.android.gms.tasks.TaskCompletionSource;
import j6.f_2;

/**
 * Stand-in for a shrunk Firebase core Flutter plugin runnable: kind 0 builds the initialize
 * response of a new app and completes the task source with it.
 */
public final class d_2 implements Runnable {
    public final e_2 plugin;
    public final f_2 app;
    public final TaskCompletionSource<Object> completion;
    public final int kind;

    public d_2(e_2 plugin, f_2 app, TaskCompletionSource<Object> completion, int kind) {
        this.plugin = plugin;
        this.app = app;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            o_2 response = new o_2();
            response.name = app.name;
            response.isAutomaticDataCollectionEnabled = app.dataCollectionEnabled;
            completion.setResult(response);
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}

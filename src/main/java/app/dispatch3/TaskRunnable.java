/*
 * Runs a stored FilterResult's handle method with a stored ResponseCallback when the task is
 * executed, for example on an executor.
 */
package app.dispatch3;

import app.callback.ResponseCallback;

import app.filter.FilterResult;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final FilterResult target;
    public final ResponseCallback argument;

    public TaskRunnable(FilterResult filterResult, ResponseCallback responseCallback, int i) {
        this.kind = i;
        this.target = filterResult;
        this.argument = responseCallback;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind make the same handle call with the same callback, so the
        // kind value does not change what runs.
        switch (this.kind) {
            case 0:
                this.target.handle(this.argument);
                return;
            default:
                this.target.handle(this.argument);
                return;
        }
    }
}

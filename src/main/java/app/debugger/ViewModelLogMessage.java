/*
 * Supplies the prefix for DebuggerViewModel log lines on demand. Mode picks a method label, and
 * invoke joins it with the view model's logTag through LogMessageBuilder.concat.
 */
package app.debugger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import text.LogMessageBuilder;

public final class ViewModelLogMessage extends Lambda<Object> implements Function0<Object> {

    public final int mode;

    public final DebuggerViewModel viewModel;

    public ViewModelLogMessage(DebuggerViewModel viewModel, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The tasks pair modes: 0 (start) and 1 (failure) for disable, 3 and 4 for init, and 5 and
        // 6 for expiry update. Mode 2 labels a failed enable. Any mode outside 0 to 5, including
        // negatives, gives the updateDebuggerExpiry label.
        switch (this.mode) {
            case 0:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " disableDebuggerLogs(): ");
            case 1:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " disableDebuggerLogs(): ");
            case 2:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " enableDebuggerLogs(): ");
            case 3:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " init(): ");
            case 4:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " init(): ");
            case 5:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " updateDebuggerExpiry(): ");
            default:
                return LogMessageBuilder.concat(new StringBuilder(), this.viewModel.logTag, " updateDebuggerExpiry(): ");
        }
    }
}

/*
 * Keeps the debugger screen's data for one SDK instance. The constructor creates four F_2 fields,
 * starting debuggerState with LOADING, then queues InitDebuggerTask mode 0, which reads the stored
 * config, account info and debug info into those fields.
 */
package app.debugger;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Y_2;

import app.debugger.state.DebuggerState;

import app.debugger.repository.DebuggerRepository;

import kotlin.jvm.internal.Intrinsics;

import sdk.SdkInstance;

public final class DebuggerViewModel extends Y_2 {

    public final int instanceId;

    public final SdkInstance sdkInstance;

    public final DebuggerRepository storage;
    public final String logTag;

    public final F_2 debuggerState;
    public final F_2 debuggerConfig;

    public final F_2 accountLiveData;

    public final F_2 debugLiveData;

    public DebuggerViewModel(int instanceId, SdkInstance sdkInstance, DebuggerRepository storage) {
        super();
        // Only sdkInstance is null-checked here; storage is taken as given and used later by the
        // queued task.
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.instanceId = instanceId;
        this.sdkInstance = sdkInstance;
        this.storage = storage;
        this.logTag = "SDKDebugger_1.3.0_DebuggerViewModel";
        // debuggerState starts as LOADING.
        DebuggerState debuggerState = DebuggerState.LOADING;
        this.debuggerState = new F_2(debuggerState);
        this.debuggerConfig = new F_2();
        this.accountLiveData = new F_2();
        this.debugLiveData = new F_2();
        // The init work is queued only after every field is assigned, because the task reads
        // storage, sdkInstance and all four F_2 fields through this instance.
        sdkInstance.taskHandler.executeRunnable(new InitDebuggerTask(this, 0));
    }
}

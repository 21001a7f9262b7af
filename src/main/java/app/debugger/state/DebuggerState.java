package app.debugger.state;

/** What the debugger screen shows: still loading, debugger logging on, or off. */
public enum DebuggerState {
    LOADING,
    ENABLED,
    DISABLED
}

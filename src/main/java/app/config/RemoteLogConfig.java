package app.config;

/** What turned remote logging on. */
public enum RemoteLogConfig {
    SDK_DEBUGGER
}

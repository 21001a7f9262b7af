package app.errors;

/** How serious a reported non-fatal error is. */
public enum ErrorCategory {
    WARNING
}

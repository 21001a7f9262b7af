package errors;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiExceptionUtil: a failed Status as an exception. */
public final class StatusErrors {
    private StatusErrors() {
    }

    public static Exception toException(Status status) {
        return new Exception(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
    }
}

package common;

/** Stand-in for Play services auth's recovery-reason helper: the reason's position in its enum, or -1. */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static int ordinalOf(Object reason) {
        return reason instanceof Enum ? ((Enum<?>) reason).ordinal() : -1;
    }
}

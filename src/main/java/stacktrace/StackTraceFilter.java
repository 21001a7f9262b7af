/*
 * Single-method contract that takes a stack trace element array and returns another array in its
 * place.
 */
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] original);
}

package yb;

/** Stand-in for an outside logger with a diagnostic-context attribute (shrunk name): b logs a line with its MDC attribute (app/dispatch/TaskDispatcher 4, which nothing builds); the code names neither its library nor its class. */
public interface g_2 {
    void b(String formatted, String message, String mdcAttribute);
}

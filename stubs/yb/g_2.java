package yb;

/** Stand-in for an outside logger with diagnostic context (shrunk name): b logs a line with its MDC attribute. */
public interface g_2 {
    void b(String formatted, String message, String mdcAttribute);
}

package interception;

/** Stand-in for an interceptor of a request chain. */
public interface Interceptor {
    Object intercept(Request request);
}

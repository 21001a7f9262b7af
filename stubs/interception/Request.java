package interception;

/** Stand-in for the request that PreCacheTask's interceptor role hands on (see interception.Interceptor; library not named by the code). */
public final class Request {
    public final Object payload;

    public Request(Object payload) {
        this.payload = payload;
    }
}

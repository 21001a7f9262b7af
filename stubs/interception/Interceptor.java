package interception;

/** Stand-in for an outside library's interceptor role of the shrunk merge app/support2/PreCacheTask (its other roles are Google datatransport's and better_player's); nothing in the code names its library or class, and nothing calls it. */
public interface Interceptor {
    Object intercept(Request request);
}

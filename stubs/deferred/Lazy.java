package deferred;

/** Stand-in for a dependency-injection Lazy as the transport runtime uses it: the value, made on first get. */
public interface Lazy {
    Object get();
}

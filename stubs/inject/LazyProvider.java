package inject;

/** Stand-in for the Firebase components' Provider: get() gives the provided value, or null while it is absent. */
public interface LazyProvider {
    Object get();
}

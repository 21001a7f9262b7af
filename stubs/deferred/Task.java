package deferred;

/** Stand-in for the transport runtime's deferred work: run with the lazily made store. */
public interface Task {
    void handle(Lazy lazy);
}

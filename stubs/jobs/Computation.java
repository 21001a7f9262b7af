package jobs;

/** Stand-in for the Callable that Play services' Tasks.call runs. */
public interface Computation {
    Object compute() throws Exception;
}

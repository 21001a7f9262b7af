package pipeline;

/** Stand-in for the transport runtime's upload pipeline: its clock and its scheduler. */
public final class Pipeline {
    /** The pipeline's time source. */
    public interface Clock {
        long now();
    }

    public final Clock clock;
    public final Object scheduler;

    public Pipeline(Clock clock, Object scheduler) {
        this.clock = clock;
        this.scheduler = scheduler;
    }
}

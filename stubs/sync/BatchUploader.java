package sync;

import java.util.function.Consumer;

/** Stand-in for an outside library's holder of a list consumer (app/tasks2/TaskRunner 18 hands it a list); the code names neither its library nor its class, and nothing builds that task. */
public class BatchUploader {
    public final Consumer<Object> sink;

    public BatchUploader(Consumer<Object> sink) {
        this.sink = sink;
    }
}

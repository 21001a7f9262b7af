package sync;

import java.util.function.Consumer;

/** Stand-in for a library batch uploader: sink receives each batch. */
public class BatchUploader {
    public final Consumer<Object> sink;

    public BatchUploader(Consumer<Object> sink) {
        this.sink = sink;
    }
}

package q;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** Stand-in for Crashlytics' UserMetadata (shrunk name): J the user id (marked while unwritten), D its metadata store. */
public class d1_2 {
    public final Object J = new AtomicMarkableReference<String>(null, false);
    public final Object D;

    public d1_2(y6.h_2 store) {
        this.D = store;
    }
}

package h;

/** Stand-in for androidx.activity's registered callback and contract (shrunk name): a = the callback. */
public class e_2 {
    public final ActivityResultCallback a;

    public e_2(ActivityResultCallback callback) {
        this.a = callback;
    }
}

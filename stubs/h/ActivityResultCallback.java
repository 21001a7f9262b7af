package h;

/** Stand-in for androidx.activity's ActivityResultCallback (shrunk method name): c receives the result. */
public interface ActivityResultCallback {
    void c(Object result);
}

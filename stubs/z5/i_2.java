package z5;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource under its shrunk name and members, kept for the Flutter
 * stand-in Eb.d_2 that completes one: a(e) = setException, b(result) = setResult.
 */
public class i_2<T> extends TaskCompletionSource<T> {
    public void a(Exception exception) {
        setException(exception);
    }

    public void b(T result) {
        setResult(result);
    }
}

package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.lifecycle's LiveData (shrunk names): e = the value (k while none is set),
 * h = set the value from any thread; observers are told of each value on the main thread.
 */
public class C_2 {
    public static final Object k = new Object();

    public volatile Object e;
    private final CopyOnWriteArrayList<Observer<Object>> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public C_2() {
        this.e = k;
    }

    public C_2(Object value) {
        this.e = value;
    }

    /** The value, or null while none is set. */
    public Object getValue() {
        Object value = e;
        return value == k ? null : value;
    }

    public void h(Object value) {
        e = value;
        mainHandler.post(() -> {
            for (Observer<Object> observer : observers) {
                observer.onChanged(value);
            }
        });
    }

    /** Adds an observer; it is told the current value if one is set. */
    @SuppressWarnings("unchecked")
    public void observeForever(Observer<?> observer) {
        observers.add((Observer<Object>) observer);
        Object value = e;
        if (value != k) {
            ((Observer<Object>) observer).onChanged(value);
        }
    }
}

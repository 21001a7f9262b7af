package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Observer: told of each new value of a LiveData. */
public interface Observer<T> {
    void onChanged(T value);
}

package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's ViewModel (shrunk name): state that outlives a screen's recreation. */
public abstract class Y_2 {
}

package media;

/** Stand-in for a media3 listener holder (shrunk name): callbacks = the registered callbacks. */
public final class CallbackHolder {
    public final Object callbacks;

    public CallbackHolder(Object callbacks) {
        this.callbacks = callbacks;
    }
}

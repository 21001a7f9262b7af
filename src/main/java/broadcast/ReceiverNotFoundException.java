package broadcast;

/** No broadcast receiver matches an intent that was to be sent explicitly. */
public class ReceiverNotFoundException extends Exception {
    public ReceiverNotFoundException(String message) {
        super(message);
    }
}

package results;

/** How a request for several self-handled campaigns ended. */
public enum ResultCode {
    SUCCESS,
    DROPPED
}

package common.errors;

/** A campaign payload that cannot be used (a required part is missing or invalid). */
public final class PayloadParseException extends Exception {
    public PayloadParseException(String message) {
        super(message);
    }
}

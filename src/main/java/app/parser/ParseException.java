package app.parser;

/**
 * Thrown when an exception occurs while parsing a string
 */
public final class ParseException extends Exception {
    /**
     * The message is passed unchanged to Exception.
     */
    public ParseException(String message) {
        super(message);
    }
}

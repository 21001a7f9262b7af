package app.parser;

/**
 * A Parser that tries to parse a string into some value.
 */
public interface Parser {
    /**
     * position is the index in string where parsing starts.
     */
    Object parse(FilterOwner input, CharSequence string, int position);
}

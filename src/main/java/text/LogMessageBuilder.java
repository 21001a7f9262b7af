/*
 * Static helpers that turn a builder and one or two values into a finished string, plus a hash
 * step for data-class hash codes. Most variants only delegate to concat or appendWithChar, so they
 * all behave alike: the caller's builder is changed in place and keeps the appended text after the
 * call.
 */
package text;

/**
 * The shrinker's outlined string-building helpers: each appends to the builder and returns the text.
 */
public final class LogMessageBuilder {
    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private LogMessageBuilder() {
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null value instead of throwing; a builder
     * holding "a" with first 1 and second null gives "a1null".
     */
    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * The value comes first and the prefix second: concat(5, "count=") gives "count=5".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String build(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String buildMessage(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendCount(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendWithSuffix(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    /**
     * The char is appended as a character, not as its code; a builder holding "x=" with value 3
     * and ')' gives "x=3)".
     */
    public static String appendWithChar(StringBuilder builder, Object value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static String appendWithCharSuffix(StringBuilder builder, Object value, char last) {
        return appendWithChar(builder, value, last);
    }

    public static String appendBooleanWithChar(StringBuilder builder, boolean value, char last) {
        return appendWithChar(builder, value, last);
    }

    public static String appendField(StringBuilder builder, Object value, char last) {
        return appendWithChar(builder, value, last);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char last) {
        return appendWithChar(builder, value, last);
    }

    public static String finish(StringBuilder builder, Object value, char last) {
        return appendWithChar(builder, value, last);
    }

    /**
     * Returns the builder unfinished, for callers that append more before calling toString.
     */
    public static StringBuilder newBuilder(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The data-class hash step: (hash + the value's hash) times the multiplier; null counts 0. */
    public static int combineHash(int hash, Object value, int multiplier) {
        // Int arithmetic wraps on overflow; combineHash(1, "a", 31) is (1 + 97) * 31 = 3038, and a
        // null value gives (hash + 0) * multiplier.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashWith(int hash, Object value, int multiplier) {
        return combineHash(hash, value, multiplier);
    }
}

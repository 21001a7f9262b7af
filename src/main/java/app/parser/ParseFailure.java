/*
 * The message is a Function0, so its text is produced only when invoked, as FailureFormatter does.
 */
package app.parser;

/**
 * Stores info regarding some parsing failure.
 */
public final class ParseFailure {
    public final int position;
    public final kotlin.jvm.functions.Function0<Object> message;

    public ParseFailure(int position, kotlin.jvm.functions.Function0<Object> message) {
        this.position = position;
        this.message = message;
    }
}

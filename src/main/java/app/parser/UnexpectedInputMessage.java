package app.parser;

/**
 * Builds a lazy failure message for a literal that did not match. It quotes the expected literal
 * and the input from startIndex through startIndex + lastOffset inclusive.
 */
public final class UnexpectedInputMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final LiteralOperation expectation;
    public final CharSequence input;
    public final int startIndex;
    public final int lastOffset;

    public UnexpectedInputMessage(LiteralOperation expectation, CharSequence input, int startIndex, int lastOffset) {
        super(0);
        this.expectation = expectation;
        this.input = input;
        this.startIndex = startIndex;
        this.lastOffset = lastOffset;
    }

    @Override
    public final Object invoke() {
        String str = this.expectation.literal;
        int i = this.startIndex;
        // The end index is exclusive, hence the + 1. For example, startIndex 2 and lastOffset 1
        // take input characters 2 and 3. An end past the input length makes subSequence throw
        // IndexOutOfBoundsException.
        return "Expected " + str + " but got " + this.input.subSequence(i, i + this.lastOffset + 1).toString();
    }
}

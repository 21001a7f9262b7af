package app.parser;

/**
 * Builds a parse-failure message lazily. It joins the parser's expectation text with the character
 * it actually found, for example "Expected X but got 7".
 */
public final class UnexpectedCharMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final SignParser parser;
    public final char actual;

    public UnexpectedCharMessage(SignParser signParser, char c) {
        super(0);
        this.parser = signParser;
        this.actual = c;
    }

    @Override
    public final Object invoke() {
        return "Expected " + this.parser.whatThisExpects + " but got " + this.actual;
    }
}

package app.parser;

/** A parser step that expects a fixed piece of text at the current position. */
public final class LiteralOperation {
    public final String literal;

    public LiteralOperation(String literal) {
        this.literal = literal;
    }

    @Override
    public String toString() {
        return "'" + literal + "'";
    }
}

/*
 * Parses an optional sign character at a given position in the input and records it on a target
 * through flagSetter. parse() returns either the next index as an Integer or a ParseFailure. The
 * failure carries a lazily built message that quotes whatThisExpects and the character found.
 * toString() returns the same expectation text, so it is reported along with the other parsers.
 */
package app.parser;

public final class SignParser implements Parser {
    public final Bc.v_2 flagSetter;
    public final String whatThisExpects;

    public SignParser(Bc.v_2 flagSetter, String whatThisExpects) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatThisExpects, "whatThisExpects");
        this.flagSetter = flagSetter;
        this.whatThisExpects = whatThisExpects;
    }

    @Override
    public final Object parse(FilterOwner target, CharSequence input, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        // End of input is treated as success and consumes nothing: the same index comes back and
        // the flag is left unset.
        if (i >= input.length()) {
            return Integer.valueOf(i);
        }
        char charAt = input.charAt(i);
        Bc.v_2 flagSetter = this.flagSetter;
        // '-' sets the flag, '+' clears it; anything else is a mismatch
        if (charAt == '-') {
            flagSetter.c(target, Boolean.TRUE);
            // A sign consumes exactly one character. For example, input "-5" at index 0 sets the
            // flag to TRUE and returns 1.
            return Integer.valueOf(i + 1);
        } else if (charAt == '+') {
            flagSetter.c(target, Boolean.FALSE);
            return Integer.valueOf(i + 1);
        } else {
            // The failure keeps the index of the offending character. The message is built only
            // when invoke() is called on it.
            return new ParseFailure(i, new UnexpectedCharMessage(this, charAt));
        }
    }

    @Override
    public final String toString() {
        return this.whatThisExpects;
    }
}

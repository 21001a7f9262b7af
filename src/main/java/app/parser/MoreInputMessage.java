/*
 * Returns the same fixed text on every call; MORE_INPUT is a shared instance usable wherever a
 * lazy message is expected.
 */
package app.parser;

public final class MoreInputMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final MoreInputMessage MORE_INPUT = new MoreInputMessage(0);

    @Override
    public final Object invoke() {
        return "There is more input to consume";
    }

    public MoreInputMessage(int arity) {
        super(arity);
    }
}

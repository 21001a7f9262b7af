/*
 * Evaluates a ParseFailure's lazy message and prefixes it with the failure's position, giving text
 * that begins like position 5: ' followed by the message. FORMATTER is a shared instance.
 */
package app.parser;

/**
 * Formats a ParseFailure into a readable description of the failure.
 */
public final class FailureFormatter extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final FailureFormatter FORMATTER = new FailureFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        ParseFailure it = (ParseFailure) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The message function must return a String, or the cast fails.
        return S1.a_2.m(new StringBuilder("position ").append(it.position).append(": '"), (String) ((kotlin.jvm.functions.Function0<Object>) it.message).invoke(), '\'');
    }

    public FailureFormatter(int arity) {
        super(arity);
    }
}

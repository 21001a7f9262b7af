package exceptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The text of the exception reported when a required check fails. */
public final class ExceptionLambdaContext extends Lambda implements Function0 {
    public final String message;

    public ExceptionLambdaContext(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public Object invoke() {
        return message;
    }
}

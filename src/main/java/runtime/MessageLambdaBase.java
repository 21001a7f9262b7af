package runtime;

/** Kotlin's lambda base, kotlin.jvm.internal.Lambda, under the name that the log suppliers extend. */
public abstract class MessageLambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    protected MessageLambdaBase(int arity) {
        super(arity);
    }
}

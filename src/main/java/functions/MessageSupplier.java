package functions;

/** kotlin.jvm.functions.Function0 as the log-message suppliers implement it. */
public interface MessageSupplier extends kotlin.jvm.functions.Function0<Object> {
}

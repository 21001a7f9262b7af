package dc;

/** kotlin.jvm.functions.Function1 under its shrunk name. */
public interface l extends kotlin.jvm.functions.Function1<Object, Object> {
}

package dc;

/** kotlin.jvm.functions.Function0 under its shrunk name. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}

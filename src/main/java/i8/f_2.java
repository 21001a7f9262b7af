package i8;

/** The core's user-attribute handler. Only its type is named in log texts. */
public final class f_2 {
}

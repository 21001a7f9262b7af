package ec;

/** kotlin.jvm.internal.Ref.ObjectRef under its shrunk name: D = the held value. */
public final class s_2 {
    public Object D;

    @Override
    public String toString() {
        return String.valueOf(D);
    }
}

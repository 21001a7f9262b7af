package ec;

/** kotlin.jvm.internal.Ref.BooleanRef under its shrunk name: D = the held value. */
public final class q_2 {
    public boolean D;

    @Override
    public String toString() {
        return String.valueOf(D);
    }
}

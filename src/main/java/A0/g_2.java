package A0;

/** A one-value holder (like kotlin.jvm.internal.Ref.ObjectRef) under its shrunk name: D = the value. */
public final class g_2 {
    public Object D;

    public g_2() {
    }

    public g_2(Object value) {
        this.D = value;
    }

    @Override
    public String toString() {
        return String.valueOf(D);
    }
}

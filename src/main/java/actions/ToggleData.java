package actions;

/** A parsed plugin toggle call: which setting, and whether it is to be on. */
public final class ToggleData {
    public final CouponData meta;
    public final ToggleType type;
    public final boolean state;

    public ToggleData(CouponData meta, ToggleType type, boolean state) {
        this.meta = meta;
        this.type = type;
        this.state = state;
    }

    @Override
    public String toString() {
        return "ToggleData(meta=" + meta + ", type=" + type + ", state=" + state + ')';
    }
}

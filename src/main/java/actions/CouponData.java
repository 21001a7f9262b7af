package actions;

/** The account a plugin call is for, read from its "accountMeta". */
public final class CouponData {
    public final String id;

    public CouponData(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CouponData(id=" + id + ')';
    }
}

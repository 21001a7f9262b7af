/*
 * Holds one parsed plugin user attribute: the account it targets, the attribute's name and value,
 * and its kind.
 */
package actions;

/** A parsed plugin user attribute. */
public final class UserAttribute {
    public final CouponData meta;
    public final String name;
    /**
     * Held as Object; its form depends on type.
     */
    public final Object value;
    public final AttributeType type;

    public UserAttribute(CouponData meta, String name, Object value, AttributeType type) {
        this.meta = meta;
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "UserAttribute(meta=" + meta + ", name=" + name + ", value=" + value + ", type=" + type + ')';
    }
}

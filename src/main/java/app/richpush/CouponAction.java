package app.richpush;

import org.json.JSONObject;

/** A rich-push coupon action: the code to copy and the action's JSON. */
public final class CouponAction {
    public final String couponCode;
    public final JSONObject payload;

    public CouponAction(String couponCode, JSONObject payload) {
        this.couponCode = couponCode;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "CouponAction(couponCode=" + couponCode + ", payload=" + payload + ")";
    }
}

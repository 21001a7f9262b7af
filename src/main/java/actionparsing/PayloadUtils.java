package actionparsing;

import actions.CouponData;

import org.json.JSONException;
import org.json.JSONObject;

/** Reading the parts every plugin payload shares. */
public final class PayloadUtils {
    private PayloadUtils() {
    }

    /** {"accountMeta": {"appId": "..."}, ...} → the account meta. */
    public static CouponData parseMeta(JSONObject json) throws JSONException {
        return new CouponData(json.getJSONObject("accountMeta").getString("appId"));
    }
}

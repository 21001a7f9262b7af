package holders;

import actions.CouponData;
import push.PushService;

/** A push token handed over by the plugin, with the service that issued it. */
public final class TokenData {
    public static final Object Companion = new Object();

    public final CouponData meta;
    public final String token;
    public final PushService pushService;

    public TokenData(CouponData meta, String token, PushService pushService) {
        this.meta = meta;
        this.token = token;
        this.pushService = pushService;
    }

    @Override
    public String toString() {
        return "TokenData(meta=" + meta + ", token=" + token + ", pushService=" + pushService + ')';
    }
}

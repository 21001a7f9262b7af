package tokens;

import push.PushService;

/** A push token and the service that issued it. */
public final class PushToken {
    public final String token;
    public final PushService service;

    public PushToken(String token, PushService service) {
        this.token = token;
        this.service = service;
    }

    @Override
    public String toString() {
        return "Token(pushToken='" + token + "', service=" + service + ')';
    }
}

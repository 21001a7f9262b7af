package pushpayload;

import java.util.Map;

import push.PushService;

/** A push payload handed over by the plugin: the payload map and the service it came from. */
public final class ConditionalPropertyParcel {
    public static final Object Companion = new Object();

    public Map payload;
    public PushService pushService;

    @Override
    public String toString() {
        return "ConditionalPropertyParcel(payload=" + payload + ", pushService=" + pushService + ')';
    }
}

package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import properties.PropertyBag;
import session.UserSession;

/** Writes a value into the properties of a state event: kind 4 the new user session (id, start time, source). */
public final class PayloadLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object value;

    public PayloadLambda(int kind, Object value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object bag) {
        PropertyBag properties = (PropertyBag) bag;
        if (kind == 4) {
            UserSession session = (UserSession) value;
            properties.put("session_id", session.sessionId).put("start_time", session.startTime)
                    .put("traffic_source", session.trafficSource);
        } else {
            properties.put("value", value);
        }
        return Unit.INSTANCE;
    }
}

package state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import properties.PropertyBag;

/** Writes the logout properties of a logout event: kind 0 completed, 1 started; both say whether the logout was forced. */
public final class LogoutPropertiesWriter extends Lambda implements Function1 {
    public final int kind;
    public final boolean isForcedLogout;

    public LogoutPropertiesWriter(int kind, boolean isForcedLogout) {
        super(1);
        this.kind = kind;
        this.isForcedLogout = isForcedLogout;
    }

    @Override
    public Object invoke(Object bag) {
        ((PropertyBag) bag).put("logoutStage", kind == 0 ? "completed" : "started").put("isForcedLogout", isForcedLogout);
        return Unit.INSTANCE;
    }
}

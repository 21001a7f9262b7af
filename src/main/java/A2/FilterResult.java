package A2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the in-app state-change handler (kind 17: the change it handles). */
public final class FilterResult extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public FilterResult(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_NotificationActionHandler handleAction() : " + value;
    }
}

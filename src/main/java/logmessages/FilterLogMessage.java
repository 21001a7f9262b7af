package logmessages;

/** Log texts of the data-point checks that fail open: 0 = the interactive-event check, 1 = the unique-id block list. */
public final class FilterLogMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Object owner;
    public final int kind;

    public FilterLogMessage(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? "Core_Utils isInteractiveEvent() : could not read the data point, treated as interactive"
                : "Core_Utils isUniqueIdAllowed() : a unique id filter could not be applied";
    }
}

package tasks;

/** Log text of a condition evaluation with the tracked value it checks; kind 1 is the string-array evaluator. */
public final class EvaluateTask extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Object owner;
    public final int kind;
    public final Object trackedValue;

    public EvaluateTask(Object owner, int kind, Object trackedValue) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.trackedValue = trackedValue;
    }

    @Override
    public Object invoke() {
        return (kind == 1 ? "ConditionEvaluator_StringArrayEvaluator" : "ConditionEvaluator_ConditionEvaluator")
                + " evaluate(): tracked value: " + trackedValue;
    }
}

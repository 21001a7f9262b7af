package evaluation;

/** Base of the filter evaluators: the filter definition they were built for (null when they are used statically). */
public abstract class BaseEvaluator {
    public final Object definition;

    protected BaseEvaluator(Object definition) {
        this.definition = definition;
    }
}

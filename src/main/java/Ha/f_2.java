package Ha;

/** The point at which the trigger evaluator checks a campaign path. Only its type is named in log texts. */
public final class f_2 {
}

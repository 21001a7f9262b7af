package Ha;

/** A campaign known to the trigger evaluator. Only its type is named in log texts. */
public final class d_2 {
}

package evaluation;

/** Why the trigger evaluator gives up on campaign paths (implemented by trigger.model.PathExpiryReason). */
public interface FilterResult {
}

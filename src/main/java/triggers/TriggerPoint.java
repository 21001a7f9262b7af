package triggers;

/** What made the trigger evaluator check a campaign again: a tracked event, or a wait that expired. */
public enum TriggerPoint {
    EVENT,
    EXPIRY
}

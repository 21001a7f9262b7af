package campaigns;

/** How an array-valued condition is matched: ANY_OF passes when one tracked item passes, ALL_OF when every item does. */
public enum MatchMode {
    ANY_OF,
    ALL_OF
}

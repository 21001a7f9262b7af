package evaluation;

/** The place of a node in a campaign path: a primary (first) event or a secondary (follow-up) one. */
public enum NodeType {
    PRIMARY,
    SECONDARY
}

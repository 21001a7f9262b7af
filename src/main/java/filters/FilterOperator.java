package filters;

/**
 * Operator of a campaign attribute condition. The evaluators switch on the ordinals: 0 to 4 (equal,
 * less, greater, between, in list), 6 to 11 (ends/starts with, contains; the _ANY forms take a list),
 * 12 to 17 (date operators) and 18 (blank); EXISTS is compared by identity.
 */
public enum FilterOperator {
    EQUAL_TO,
    LESS_THAN,
    GREATER_THAN,
    BETWEEN,
    IN,
    EXISTS,
    ENDS_WITH,
    ENDS_WITH_ANY,
    STARTS_WITH,
    STARTS_WITH_ANY,
    CONTAINS,
    CONTAINS_ANY,
    IN_THE_LAST,
    IN_THE_NEXT,
    TODAY,
    BEFORE,
    AFTER,
    ON,
    IS_BLANK
}

package actions;

/** Kind of a plugin user attribute: ordinal 0 any JSON value, 1 a string, 2 a location. */
public enum AttributeType {
    GENERAL,
    TIMESTAMP,
    LOCATION
}

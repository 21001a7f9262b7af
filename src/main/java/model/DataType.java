package model;

/** The data type of a tracked attribute value, stored by name with the attribute. */
public enum DataType {
    STRING,
    INTEGER,
    LONG,
    DOUBLE,
    FLOAT,
    BOOLEAN,
    TIMESTAMP,
    LOCATION,
    ARRAY,
    JSON
}

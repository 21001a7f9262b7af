package app.model;

/** Where a tracked attribute belongs: the user's custom attributes or the device's. */
public enum AttributeType {
    CUSTOM,
    DEVICE
}

package eventmapping;

/** Stand-in for Facebook's codeless event-binding mapping method. */
public enum MappingMethod {
    MANUAL,
    INFERENCE
}

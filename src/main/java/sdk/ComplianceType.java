package sdk;

/** Why SDK data is being cleared: a GDPR request keeps stored data, any other reason deletes it. */
public enum ComplianceType {
    GDPR,
    OTHER
}

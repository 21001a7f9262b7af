package actions;

/** Campaign type of a plugin self-handled payload ("general" or "smart", upper-cased). */
public enum CampaignType {
    GENERAL,
    SMART
}

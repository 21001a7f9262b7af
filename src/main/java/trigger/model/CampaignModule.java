package trigger.model;

/** The module whose campaigns the trigger evaluator keeps. */
public enum CampaignModule implements evaluation.FilterOwner {
    IN_APP
}

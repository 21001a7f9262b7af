package evaluation;

/** A module whose campaigns the trigger evaluator keeps (implemented by trigger.model.CampaignModule). */
public interface FilterOwner {
}

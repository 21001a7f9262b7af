package campaigns;

import triggers.TriggerPoint;

/** Evaluates one trigger campaign when a trigger point is reached for it (the trigger evaluator's module does the work). */
public interface CampaignEvaluator {
    void evaluate(String campaignId, TriggerPoint triggerPoint);
}

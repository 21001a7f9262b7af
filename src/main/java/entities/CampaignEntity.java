/*
 * Copies a stored in-app campaign's id and the contexts named by its display rules into a nested
 * campaign, trigger and condition shape. The context re-check reads it in that shape.
 */
package entities;

import campaign.model.InAppCampaign;
import java.util.Set;

/**
 * A stored in-app campaign as the context re-check reads it: campaign.id and the contexts its
 * display rules bind it to (campaign.trigger.condition.contexts, null when unbound).
 */
public final class CampaignEntity {
    public final Campaign campaign;

    @SuppressWarnings("unchecked")
    public CampaignEntity(InAppCampaign inAppCampaign) {
        // The cast checks only that the value is a Set, and a null passes through as unbound. The
        // elements are not checked as Strings until they are read.
        Set<String> contexts = (Set<String>) inAppCampaign.campaignMeta.displayControl.rules.context;
        this.campaign = new Campaign(inAppCampaign.campaignMeta.campaignId, new Trigger(new Condition(contexts)));
    }

    public static final class Campaign {
        public final String id;
        public final Trigger trigger;

        public Campaign(String id, Trigger trigger) {
            this.id = id;
            this.trigger = trigger;
        }
    }

    public static final class Trigger {
        public final Condition condition;

        public Trigger(Condition condition) {
            this.condition = condition;
        }
    }

    public static final class Condition {
        public final Set<String> contexts;

        public Condition(Set<String> contexts) {
            this.contexts = contexts;
        }
    }

    @Override
    public String toString() {
        // Prints only the id and the contexts, flattening the nesting.
        return "CampaignEntity(id=" + campaign.id + ", contexts=" + campaign.trigger.condition.contexts + ')';
    }
}

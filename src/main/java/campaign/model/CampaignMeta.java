/*
 * Immutable value record for one campaign's configuration: identity, expiry and update times,
 * display and delivery controls, template, trigger, context, in-app type, orientations, subtype,
 * position and a test flag. All fourteen fields are public and final, and the constructor sets
 * them once. equals, hashCode and toString each cover all fourteen fields in declaration order.
 * The nested DisplayControl, DeliveryControl and Trigger supply their own equality and hashes,
 * which feed into these.
 */
package campaign.model;

import app.session.CampaignSubType;
import app.session.InAppType;
import kotlin.jvm.internal.Intrinsics;

import text.LogMessageBuilder;
import meta.CampaignContext;
import nudge.NudgePosition;

import java.util.Set;

public final class CampaignMeta {
    public final String campaignId;

    public final String campaignName;

    public final long expiryTime;

    public final long lastUpdatedTime;

    public final DisplayControl displayControl;

    public final String templateType;

    public final DeliveryControl deliveryControl;

    public final Trigger trigger;

    public final CampaignContext campaignContext;

    public final InAppType inAppType;

    /**
     * Declared as Object although the constructor accepts only a Set. equals follows the Set
     * contract here, so the same elements in any order compare equal.
     */
    public final Object supportedOrientations;

    public final CampaignSubType campaignSubType;

    public final NudgePosition position;

    public final boolean isTestCampaign;

    /**
     * Only campaignSubType is null-checked; every other argument is stored as given. equals calls
     * methods directly on campaignId, campaignName, displayControl, templateType, deliveryControl
     * and supportedOrientations, so those must be non-null. trigger, campaignContext, inAppType
     * and position may be null.
     */
    public CampaignMeta(String campaignId, String campaignName, long expiryTime, long lastUpdatedTime, DisplayControl displayControl, String templateType, DeliveryControl deliveryControl, Trigger trigger, CampaignContext campaignContext, InAppType inAppType, Set supportedOrientations, CampaignSubType campaignSubType, NudgePosition position, boolean isTestCampaign) {
        Intrinsics.checkNotNullParameter(campaignSubType, "campaignSubType");
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.expiryTime = expiryTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.displayControl = displayControl;
        this.templateType = templateType;
        this.deliveryControl = deliveryControl;
        this.trigger = trigger;
        this.campaignContext = campaignContext;
        this.inAppType = inAppType;
        this.supportedOrientations = supportedOrientations;
        this.campaignSubType = campaignSubType;
        this.position = position;
        this.isTestCampaign = isTestCampaign;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignMeta)) {
            return false;
        }
        CampaignMeta campaignMeta = (CampaignMeta) obj;
        // The conditional chain returns false at the first differing field, in declaration order.
        // trigger and campaignContext go through Intrinsics.areEqual, so either may be null.
        // inAppType, campaignSubType and position are compared with ==, that is, by reference.
        return !campaignId.equals(campaignMeta.campaignId) ? false : !campaignName.equals(campaignMeta.campaignName) ? false : expiryTime != campaignMeta.expiryTime ? false : lastUpdatedTime != campaignMeta.lastUpdatedTime ? false : !displayControl.equals(campaignMeta.displayControl) ? false : !templateType.equals(campaignMeta.templateType) ? false : !deliveryControl.equals(campaignMeta.deliveryControl) ? false : !Intrinsics.areEqual(trigger, campaignMeta.trigger) ? false : !Intrinsics.areEqual(campaignContext, campaignMeta.campaignContext) ? false : inAppType != campaignMeta.inAppType ? false : !supportedOrientations.equals(campaignMeta.supportedOrientations) ? false : campaignSubType == campaignMeta.campaignSubType ? position == campaignMeta.position ? isTestCampaign == campaignMeta.isTestCampaign : false : false;
    }

    @Override
    public final int hashCode() {
        // The running total is multiplied by 31 before each next field is added. Longs are folded
        // as (int)(v ^ (v >>> 32)), as Long.hashCode does, null optionals count as 0, and the
        // boolean counts as 1231 or 1237, as Boolean.hashCode does. For example, an expiryTime of
        // 4294967297 folds to (int)(4294967297 ^ 1) = (int)4294967296 = 0.
        int result = LogMessageBuilder.combineHash(campaignId.hashCode() * 31, campaignName, 31);
        long expiry = this.expiryTime;
        long lastUpdated = this.lastUpdatedTime;
        int deliveryHash = (deliveryControl.hashCode() + LogMessageBuilder.combineHash((displayControl.hashCode() + ((((result + ((int) (expiry ^ (expiry >>> 32)))) * 31) + ((int) (lastUpdated ^ (lastUpdated >>> 32)))) * 31)) * 31, templateType, 31)) * 31;
        Trigger trigger = this.trigger;
        // Hashes the trigger's JSONObject directly, which gives the same value that
        // Trigger.hashCode returns.
        int triggerHash = (deliveryHash + (trigger == null ? 0 : trigger.triggerCondition.hashCode())) * 31;
        CampaignContext campaignContext = this.campaignContext;
        int contextHash = (triggerHash + (campaignContext == null ? 0 : campaignContext.hashCode())) * 31;
        InAppType inAppType = this.inAppType;
        int orientationsHash = ((contextHash + (inAppType == null ? 0 : inAppType.hashCode())) * 31) + this.supportedOrientations.hashCode();
        NudgePosition nudgePosition = this.position;
        return (((((orientationsHash * 31) + this.campaignSubType.hashCode()) * 31) + (nudgePosition == null ? 0 : nudgePosition.hashCode())) * 31) + (this.isTestCampaign ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String id = this.campaignId;
        String name = this.campaignName;
        long expiry = this.expiryTime;
        long lastUpdated = this.lastUpdatedTime;
        DisplayControl displayControl = this.displayControl;
        String template = this.templateType;
        DeliveryControl deliveryControl = this.deliveryControl;
        Trigger trigger = this.trigger;
        CampaignContext campaignContext = this.campaignContext;
        InAppType inAppType = this.inAppType;
        Object orientations = this.supportedOrientations;
        CampaignSubType campaignSubType = this.campaignSubType;
        NudgePosition nudgePosition = this.position;
        boolean testCampaign = this.isTestCampaign;
        StringBuilder sb = new StringBuilder("CampaignMeta(campaignId=");
        sb.append(id);
        sb.append(", campaignName=");
        sb.append(name);
        sb.append(", expiryTime=");
        sb.append(expiry);
        sb.append(", lastUpdatedTime=");
        sb.append(lastUpdated);
        sb.append(", displayControl=");
        sb.append(displayControl);
        sb.append(", templateType=");
        sb.append(template);
        sb.append(", deliveryControl=");
        sb.append(deliveryControl);
        sb.append(", trigger=");
        sb.append(trigger);
        sb.append(", campaignContext=");
        sb.append(campaignContext);
        sb.append(", inAppType=");
        sb.append(inAppType);
        sb.append(", supportedOrientations=");
        sb.append(orientations);
        sb.append(", campaignSubType=");
        sb.append(campaignSubType);
        sb.append(", position=");
        sb.append(nudgePosition);
        sb.append(", isTestCampaign=");
        // The fields are copied to locals and appended as name=value pairs in declaration order.
        // LogMessageBuilder.appendAndBuild receives the test flag and ')' to finish the text.
        return LogMessageBuilder.appendAndBuild(sb, testCampaign, ')');
    }
}

/*
 * Builds the log text for one delayed in-app campaign when invoked, picking the wording by kind
 * and naming the payload's campaign id.
 */
package inapp

import models.CampaignData

/** Log texts of the delayed in-app show: 2 start, 3 module disabled, 4 failure, 5 done. */
class CampaignLogMessage(@JvmField val payload: CampaignData, @JvmField val kind: Int) : () -> Any? {
    /**
     * Kinds other than 2, 3 and 4, including 5, all fall to the done text.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> "InApp_8.8.1_DelayedInApp showDelayInApp() : showing delayed campaign ${payload.campaignId}"
        3 -> "InApp_8.8.1_DelayedInApp showDelayInApp() : in-app module is disabled, campaign ${payload.campaignId} not shown"
        4 -> "InApp_8.8.1_DelayedInApp showDelayInApp() : campaign ${payload.campaignId} could not be shown"
        else -> "InApp_8.8.1_DelayedInApp showDelayInApp() : campaign ${payload.campaignId} done, removed from the pending map"
    }
}

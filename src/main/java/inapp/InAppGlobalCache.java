/*
 * Holds nudge state for the whole process in static fields and assembles, on each call, a map of
 * the nudges counted as visible.
 */
package inapp;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import controller.ActivityTracker;

import app.core.IdentitySetLogMessage;

import logging.GlobalLogger;

import sdk.SdkInstance;

import nudge.CachedNudge;

public abstract class InAppGlobalCache {
    /**
     * Lists of nudges keyed by activity name, as read below with the current activity's name.
     */
    public static final ConcurrentHashMap campaignsByKey = new ConcurrentHashMap();
    public static final Map lastShownNudges = Collections.synchronizedMap(new LinkedHashMap());
    public static CachedNudge lastShownNudge;

    /**
     * Returns a new map on each call, keyed by nudge id in insertion order: the last shown nudge
     * first, then the current activity's nudges. A listed nudge with the last shown nudge's id
     * replaces its value but keeps the first position. With neither source present the map is
     * empty.
     */
    public static LinkedHashMap getVisibleCampaigns(SdkInstance sdkInstance) {
        InAppVisibleCampaignLog visibleCampaignLog = InAppVisibleCampaignLog.ALL_VISIBLE_LOG;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, visibleCampaignLog, 7);
        LinkedHashMap visibleCampaignMap = new LinkedHashMap();
        CachedNudge nudge = lastShownNudge;
        if (nudge != null) {
            visibleCampaignMap.put(nudge.id, nudge);
        }
        ActivityTracker provider = ActivityTracker.INSTANCE;
        List cache_obj = (List) campaignsByKey.get(ActivityTracker.getCurrentActivityName());
        if (cache_obj != null) {
            Iterator it = cache_obj.iterator();
            while (it.hasNext()) {
                CachedNudge nudge2 = (CachedNudge) it.next();
                visibleCampaignMap.put(nudge2.id, nudge2);
            }
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new IdentitySetLogMessage(visibleCampaignMap, 2), 7);
        return visibleCampaignMap;
    }
}

/*
 * Receives test in-app tracking events, decides for each campaign whether a show event should
 * count, and pushes each event to the SDK instance's task handler as a job that runs later. A
 * synchronized cache list is drained in one step by processPendingNortaVanEvents, and every
 * drained event is sent back through processNortaVanEvent as a new task. No method here blocks on
 * the tracking work itself.
 */
package nortavan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import testinappmodel.NortaVanTrackingData;

import campaign.model.InAppCampaign;

import tasks.Task;

import logging.GlobalLogger;

import sdk.SdkInstance;

import appcore.ProcessEventRunnable;

public final class NortaVanEventProcessor {
    /**
     * Adds and the copy-and-clear cannot interleave. Iterating the list still requires holding its
     * own lock, as processPendingNortaVanEvents does.
     */
    public final List nortaVanEventTrackingDataCache;
    public final SdkInstance sdkInstance;
    /**
     * The four event names that shouldTrackNortaVanEvent checks against the campaign; setOf gives
     * a read-only set.
     */
    public final Set triggerEvents;

    public NortaVanEventProcessor(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.nortaVanEventTrackingDataCache = Collections.synchronizedList(new ArrayList());
        this.triggerEvents = SetsKt.setOf(new String[]{"TRIGGER_TEST_INAPP_EVENT_TRIGGERED", "SHOW_NUDGE_TRIGGERED", "SHOW_SELF_HANDLED_TRIGGERED", "SHOW_INAPP_TRIGGERED"});
    }

    public final void processPendingNortaVanEvents() {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(this, 0), 7);
        List cache = this.nortaVanEventTrackingDataCache;
        ArrayList pending;
        // Copying and clearing under one lock means an event added meanwhile is either in this
        // copy or stays for the next call, never lost or handled twice.
        synchronized (cache) {
            pending = new ArrayList(cache);
            cache.clear();
        }
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            NortaVanTrackingData nortaVanTrackingData = (NortaVanTrackingData) it.next();
            // Each event becomes a new task; if that task caches it again, it waits for the next
            // drain instead of looping here.
            processNortaVanEvent(nortaVanTrackingData);
        }
    }

    // Show events count only for general campaigns of the matching display type, the trigger event only for smart ones.
    public final boolean shouldTrackNortaVanEvent(NortaVanTrackingData nortaVanTrackingData, InAppCampaign inAppCampaign) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new NortaVanEventLog(this, nortaVanTrackingData, 2), 7);
        String eventName = nortaVanTrackingData.eventName;
        // The name is switched on by hash code and then confirmed with equals. A name that matches
        // no branch, or shares a hash without being equal, is tracked.
        int hashCode = eventName.hashCode();
        boolean shouldTrack = true;
        if (hashCode != -816359118) {
            if (hashCode != -567835471) {
                if (hashCode != -228424669) {
                    if (hashCode != 1708558409 || !eventName.equals("TRIGGER_TEST_INAPP_EVENT_TRIGGERED")) {
                        return true;
                    }
                    String campaignType = null;
                    if (inAppCampaign != null) {
                        campaignType = inAppCampaign.campaignType;
                    }
                    // A null campaign gives a null type, so the trigger event is not tracked
                    // without a smart campaign.
                    return Intrinsics.areEqual(campaignType, "smart");
                }
                if (!eventName.equals("SHOW_SELF_HANDLED_TRIGGERED")) {
                    return true;
                }
                // Past this check the campaign is non-null and general; its campaignMeta and
                // templateType must be non-null too, or equals throws.
                if (!Intrinsics.areEqual(inAppCampaign == null ? null : inAppCampaign.campaignType, "general")) {
                    return false;
                }
                shouldTrack = inAppCampaign.campaignMeta.templateType.equals("SELF_HANDLED");
            } else {
                if (!eventName.equals("SHOW_NUDGE_TRIGGERED")) {
                    return true;
                }
                if (!Intrinsics.areEqual(inAppCampaign == null ? null : inAppCampaign.campaignType, "general")) {
                    return false;
                }
                shouldTrack = inAppCampaign.campaignMeta.templateType.equals("NON_INTRUSIVE");
            }
        } else {
            if (!eventName.equals("SHOW_INAPP_TRIGGERED")) {
                return true;
            }
            if (!Intrinsics.areEqual(inAppCampaign == null ? null : inAppCampaign.campaignType, "general")) {
                return false;
            }
            // For example, SHOW_INAPP_TRIGGERED with a general FULL_SCREEN campaign returns true,
            // while a general NON_INTRUSIVE one returns false.
            shouldTrack = inAppCampaign.campaignMeta.templateType.equals("POP_UP") || inAppCampaign.campaignMeta.templateType.equals("FULL_SCREEN");
        }
        return shouldTrack;
    }

    public final void processNortaVanEvent(NortaVanTrackingData nortaVanTrackingData) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(this, 7), 7);
        // This only enqueues: the TEST_IN_APP_EVENT_PROCESS_JOB task runs ProcessEventRunnable
        // with this processor and the event, so the caller returns before tracking happens.
        sdkInstance.taskHandler.submit(new Task("TEST_IN_APP_EVENT_PROCESS_JOB", false, new ProcessEventRunnable(this, 28, nortaVanTrackingData)));
    }
}

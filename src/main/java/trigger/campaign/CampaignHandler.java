/*
 * Keeps per-module campaign state for one SdkInstance: the modules map ties each FilterOwner to a
 * ModuleState holding campaign paths, event-name indexes, attributes, events, an in-app manager
 * and an initialised flag. Every public method logs, looks the module up, and throws
 * ModuleException(1) when it is absent, so a ModuleState must be in modules before any call.
 * addCampaign walks a path's node graph to index the campaign under each node's event name.
 * clearModule wipes everything and resets the flag, while clearTransientData drops only attributes
 * and events.
 */
package trigger.campaign;

import app.inapp4.InAppManager;
import app.inapp4.ScheduleTaskMessage;
import app.parser.MessageSupplier;
import failure.ModuleException;
import evaluation.Attribute;
import evaluation.FilterOwner;
import evaluation.FilterResult;
import evaluation.FlagResolver;
import trigger.model.CampaignPath;
import logging.GlobalLogger;
import messages.AddCampaignMessage;
import sdk.Event;
import sdk.SdkInstance;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public final class CampaignHandler {
    public final SdkInstance sdkInstance;

    /**
     * Raw map from FilterOwner to ModuleState. Each method casts the value it gets, and no method
     * here adds or removes entries.
     */
    public final LinkedHashMap modules;

    public CampaignHandler(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.sdkInstance = sdkInstance;
        this.modules = new LinkedHashMap();
    }

    /**
     * Indexes the campaign before storing it: each node's event name maps to the set of campaign
     * ids that use it, kept in primaryEventCampaigns for node type ordinal 0 and
     * secondaryEventCampaigns for ordinal 1. The module comes from the payload, not a parameter.
     * Adding the same id again replaces the stored path but leaves the earlier path's index
     * entries in place.
     */
    public final void addCampaign(CampaignPath campaignPayload) throws ModuleException {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new AddCampaignMessage(this, 8, campaignPayload), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(campaignPayload.module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        SdkInstance moduleSdkInstance = moduleState.sdkInstance;
        GlobalLogger.log(moduleSdkInstance.logger, 0, null, null, new CampaignPathLogMessage(moduleState, campaignPayload, 1), 7);
        String campaignId = campaignPayload.campaignId;
        // Walk every node of the campaign path and index the campaign id by the node's event name.
        Stack stack = new Stack();
        // Depth-first walk with an explicit stack and no visited set, so a node reachable by two
        // routes is processed twice; that only repeats work, since ids go into sets. Example: a
        // primary "login" node leading to a secondary "purchase" node yields primary {login: {id}}
        // and secondary {purchase: {id}}.
        stack.addAll(campaignPayload.nodes);
        while (!stack.isEmpty()) {
            FlagResolver flagResolver = (FlagResolver) stack.pop();
            int ordinal = flagResolver.nodeType.ordinal();
            // Ordinals other than 0 and 1 add no index entry, but their next nodes are still
            // pushed below.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    LinkedHashMap campaignsByEvent = moduleState.secondaryEventCampaigns;
                    String eventName = flagResolver.eventName;
                    Set campaignIds = (Set) campaignsByEvent.get(eventName);
                    // A missing set is created here and stored by the put below; without that put
                    // the new set would be lost.
                    if (campaignIds == null) {
                        campaignIds = new LinkedHashSet<>();
                    }
                    campaignIds.add(campaignId);
                    campaignsByEvent.put(eventName, campaignIds);
                }
            } else {
                LinkedHashMap campaignsByEvent = moduleState.primaryEventCampaigns;
                String eventName = flagResolver.eventName;
                Set campaignIds = (Set) campaignsByEvent.get(eventName);
                if (campaignIds == null) {
                    campaignIds = new LinkedHashSet<>();
                }
                campaignIds.add(campaignId);
                campaignsByEvent.put(eventName, campaignIds);
            }
            // Children are pushed after the current node is indexed, so every node reachable from
            // the start nodes is visited whatever its type.
            stack.addAll(flagResolver.nextNodes);
        }
        // Stored last, after all nodes are indexed; getCampaign and getCampaigns read from this
        // map.
        moduleState.campaigns.put(campaignId, campaignPayload);
    }

    /**
     * Writes to the module's own attributes map under name, replacing any earlier value; unlike
     * setAttributes, it does not reach the in-app manager.
     */
    public final void setAttribute(FilterOwner module, String name, Attribute attribute) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new HandlerMessage(this, module, name, attribute, 1), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.attributes.put(name, attribute);
    }

    /**
     * Appends to the module's event collection, which clearTransientData and clearModule empty.
     */
    public final void addEvent(FilterOwner module, Event event) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(event, "event");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageSupplier(this, module, event, 4), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.events.add(event);
    }

    /**
     * Resets the module to an empty, uninitialised state. The ModuleState stays in modules, so
     * later calls for this module still find it.
     */
    public final void clearModule(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 0), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.primaryEventCampaigns.clear();
        moduleState.secondaryEventCampaigns.clear();
        moduleState.campaigns.clear();
        moduleState.attributes.clear();
        moduleState.events.clear();
        moduleState.isInitialised = false;
    }

    /**
     * Returns the module's own map, so changes the caller makes alter the handler's state.
     */
    public final LinkedHashMap getCampaigns(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 1), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        return moduleState.campaigns;
    }

    /**
     * Returns null when no campaign with this id was added, whereas an unknown module throws.
     */
    public final CampaignPath getCampaign(FilterOwner module, String campaignId) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignIdMessage(this, module, campaignId, 0), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        return (CampaignPath) moduleState.campaigns.get(campaignId);
    }

    public final LinkedHashMap getAttributes(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 2), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        return moduleState.attributes;
    }

    /**
     * Reports the flag that markInitialised sets and clearModule clears; clearTransientData leaves
     * it unchanged.
     */
    public final boolean isInitialised(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 3), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        return moduleState.isInitialised;
    }

    /**
     * Does not run the work itself. It builds a runnable from the listener, manager and campaign
     * set and hands it to the task handler of the in-app manager's SdkInstance, which may be a
     * different instance from this handler's.
     */
    public final void scheduleTask(FilterOwner module, FilterResult resultListener, Set scheduledCampaign) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new HandlerMessage(this, module, resultListener, scheduledCampaign, 2), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        InAppManager inAppManager = moduleState.inAppManager;
        // Calling getClass() throws NullPointerException here if the ModuleState has no manager,
        // before anything is logged or scheduled.
        inAppManager.getClass();
        SdkInstance managerSdkInstance = inAppManager.sdkInstance;
        GlobalLogger.log(managerSdkInstance.logger, 0, null, null, new ScheduleTaskMessage(inAppManager, resultListener, scheduledCampaign, 8), 7);
        io.sentry.flutter.b_2 task = new io.sentry.flutter.b_2(resultListener, inAppManager, scheduledCampaign, 13);
        managerSdkInstance.taskHandler.executeRunnable(task);
    }

    /**
     * Forwards the whole map to the in-app manager and leaves the module's attributes map
     * untouched, so getAttributes does not reflect these values.
     */
    public final void setAttributes(FilterOwner module, Map attributes) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageSupplier(this, module, attributes, 5), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.inAppManager.updateAttributes(attributes);
    }

    /**
     * Drops attributes and events only; campaigns, both event indexes and the initialised flag
     * survive.
     */
    public final void clearTransientData(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 4), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.attributes.clear();
        moduleState.events.clear();
    }

    /**
     * Needs only a registered module; calling it twice leaves the flag true.
     */
    public final void markInitialised(FilterOwner module) throws ModuleException {
        Intrinsics.checkNotNullParameter(module, "module");
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ModuleMessage(this, module, 5), 7);
        ModuleState moduleState = (ModuleState) this.modules.get(module);
        if (moduleState == null) {
            throw new ModuleException(1);
        }
        moduleState.isInitialised = true;
    }
}

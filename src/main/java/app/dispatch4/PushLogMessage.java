/*
 * Packs many unrelated deferred actions and log messages into one zero-argument function. The
 * fields first and second hold two captured values, and mode picks the invoke() branch that casts
 * them to the types that branch expects. Most branches return a log string. Modes 1, 9 and 27
 * perform a side effect and return Unit, and mode 3 returns a File. Nothing runs until invoke() is
 * called, so pairing a mode with the wrong captured types only shows up then, as a
 * ClassCastException.
 */
package app.dispatch4;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.u_2;

import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.pushbase.internal.MoEPushWorker;
import com.moengage.pushbase.push.PushMessageListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.actions.ClassExistenceCheck;
import campaign.model.InAppCampaign;
import app.clickaction.ClickAction;
import app.config.ConfigHolder;
import app.coreinit.PushConfig;
import app.datastore.DataStoreName;
import app.push.PushHandler;
import app.events.Event;
import app.events.EventDispatcher;
import app.eventsink.Consumer;
import kotlin.jvm.functions.Function0;
import app.identity.Identifiers;
import app.inapp4.DeliveryLogger;
import app.inapp4.InAppController;
import app.inapp4.ConfigurationChangeHandler;
import app.inapp4.InAppManager;
import campaigndata.LifecycleEventData;
import selfhandled.SelfHandledData;
import models.CampaignData;
import app.inappmodel.CampaignPayloads;
import app.inappmodel.MetaSync;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import listeners.CampaignListener;
import nudge.CachedNudge;
import push.listener.ListenerLogMessage;
import app.pushmodel.PushCampaign;
import app.pushrepository.PushBaseRepository;
import app.pushvalidation.ConditionValidator;
import logging.GlobalLogger;
import kotlinx.serialization.json.Json;
import sdk.SdkInstance;
import app.model.FilterOwner;
import app.session.SessionTerminationMeta;
import app.attributes.UserAttributeHandler;
import app.userattributes.UserIdentityHandler;
import campaign.Campaign;
import app.support.MultiRoleHolder;

public final class PushLogMessage extends Lambda<Object> implements Function0<Object> {
    // Selects which message or action invoke() produces.
    public final int mode;
    /**
     * Owner object for the chosen branch; its runtime type must match that branch's cast.
     */
    public final Object first;
    /**
     * Second captured value, such as a payload, id string, campaign or map, cast according to
     * mode.
     */
    public final Object second;

    /**
     * Always sets mode 1, so invoke() notifies the push message listener about this Bundle. The
     * Context argument is not stored.
     */
    public PushLogMessage(NotificationHandler first, Context unused, Bundle second) {
        super(0);
        this.mode = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.first;
        // Each branch casts first and second for itself, so these two fields serve every mode.
        switch (mode) {
            case 0:
                // Mode 0 puts the worker's tag in front of the received action string.
                return ((MoEPushWorker) obj2).tag + " onHandleIntent() : Action: " + ((String) obj);
            case 1:
                // Looks up the listener registered for the handler's SDK instance and rejects a
                // null payload through the Kotlin null check. It then logs through the listener's
                // instance logger and returns Unit.
                PushMessageListener listener = PushInstanceProvider.getListenerHolder(((NotificationHandler) obj2).sdkInstance).listener;
                Intrinsics.checkNotNullParameter((Bundle) obj, "payload");
                GlobalLogger.log(listener.a.logger, 0, null, null, new ListenerLogMessage(listener, 3), 7);
                return unit;
            case 2:
                ((NotificationHandler) obj2).getClass();
                // String.concat throws NullPointerException if campaignId is null, whereas the "+"
                // branches print "null".
                return "PushBase_8.4.0_NotificationHandler storeCampaignId() : Storing campaign id: ".concat(((PushCampaign) obj).campaignId);
            case 3:
                Context applicationContext = (Context) obj2;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // Resolves the DataStore preferences file. For example, the name "settings"
                // becomes datastore/settings.preferences_pb under the application's files
                // directory.
                String fileName = ((DataStoreName) obj).name.concat(".preferences_pb");
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            case 4:
                ((UserAttributeHandler) obj2).getClass();
                return "Core_UserAttributeHandler getEventForCustomAttribute() : " + ((FilterOwner) obj);
            case 5:
                ((UserAttributeHandler) obj2).getClass();
                return "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + ((String) obj);
            case 6:
                ((UserIdentityHandler) obj2).getClass();
                return "Core_UserIdentityHandler onUserAttributeTracked() : " + ((FilterOwner) obj);
            case 7:
                ((ConditionValidator) obj2).getClass();
                return "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Action " + ((ClickAction) obj);
            case 8:
                return ((MoEFireBaseMessagingService) obj2).K + " onNewToken() : Push Token " + ((String) obj);
            case 9:
                ((Consumer) ((EventDispatcher) obj2).sink).handle((Event) obj);
                return unit;
            case 10:
                ((ClassExistenceCheck) obj2).getClass();
                return "PushBase_8.4.0_ActionParser actionFromJson() : Not a supported action : " + ((String) obj);
            case 11:
                ((PushBaseRepository) obj2).getClass();
                return "PushBase_8.4.0__PushBaseRepository getLastShownNotificationTag() : Notification Tag: " + ((String) obj);
            case 12:
                ((PushConfig) obj2).getClass();
                SdkInstance sdkInstance = (SdkInstance) obj;
                // Serializes the whole initConfig to JSON through the ConfigHolder serializer, so
                // the message shows the configuration as it is when invoke() runs.
                return "Core_InitialisationHandler initialiseSdk() : InitConfig: ".concat(Json.Default.encodeToString(ConfigHolder.Companion.serializer(), sdkInstance.initConfig));
            case 13:
                ((ConfigurationChangeHandler) obj2).getClass();
                CampaignData campaignData = (CampaignData) obj;
                // Appends both the campaign id and the state's enum name, separated by a space.
                return "InApp_8.8.1_ConfigurationChangeHandler saveLastInAppShownData() : Saving last in-app shown data: " + campaignData.campaignId + " " + campaignData.state.name();
            case 14:
                ((DeliveryLogger) obj2).getClass();
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : Recorded Stats: " + ((JSONObject) obj);
            case 15:
                ((PushHandler) obj2).getClass();
                return "InApp_8.8.1_Evaluator canShowInAppOnActivity() : InApp blocked on screen: ".concat((String) obj);
            case 16:
                ((InAppController) obj2).getClass();
                return "InApp_8.8.1_InAppController notifyLifecycleChange() : Notifying Listener with data: " + ((LifecycleEventData) obj);
            case 17:
                ((InAppController) obj2).getClass();
                return "InApp_8.8.1_InAppController onSessionTerminated(): NortaVanSession terminated: " + ((SessionTerminationMeta) obj);
            case 18:
                ((InAppController) obj2).getClass();
                // Takes the campaign id from the campaign's meta; concat throws if that id is
                // null.
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : will validate context for  ".concat(((InAppCampaign) obj).campaignMeta.campaignId);
            case 19:
                ((InAppController) obj2).getClass();
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : removing " + ((CachedNudge) obj).id;
            case 20:
                ((InAppController) obj2).getClass();
                return "InApp_8.8.1_InAppController showTriggerInAppIfPossible() : " + ((LinkedHashMap) obj);
            case 21:
                ((InAppController) obj2).getClass();
                return "InApp_8.8.1_InAppController syncInAppMeta() : User State Data: " + ((Campaign) obj);
            case 22:
                ((InAppController) obj2).getClass();
                // Appends second by string conversion without a cast, so any type is accepted and
                // null prints as "null".
                return "InApp_8.8.1_InAppController updateInAppContext() : " + obj;
            case 23:
                ((u_2) obj2).getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta(): user identifiers are unchanged, cancelling sync with " + ((MetaSync) obj);
            case 24:
                ((u_2) obj2).getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() :  identifiers: " + ((Identifiers) obj) + " ";
            case 25:
                ((InAppManager) obj2).getClass();
                return "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : " + ((Map) obj);
            case 26:
                // Mode 26 uses both captured values without casting: first is printed as the
                // current context and second as the campaign contexts.
                return "InApp_8.8.1_Utils isCampaignValidInContext() : currentContext=" + obj2 + ", campaignContexts=" + obj + " ";
            case 27:
                ((CampaignListener) obj2).onDataAvailable((SelfHandledData) obj);
                return unit;
            case 28:
                ((MultiRoleHolder) obj2).getClass();
                return "InApp_8.8.1_ViewBuilder getPayloadForCampaign() : Campaign Payload: " + ((CampaignData) obj);
            // Mode 29 and every unlisted value end here, so an out-of-range mode still expects a
            // MultiRoleHolder and CampaignPayloads.
            default:
                ((MultiRoleHolder) obj2).getClass();
                return "InApp_8.8.1_ViewBuilder getPayloadForCampaigns() : Campaign Payload: " + ((CampaignPayloads) obj);
        }
    }

    /**
     * General constructor; the caller must pass first and second of the types that the chosen
     * mode's branch casts to.
     */
    public PushLogMessage(Object first, int mode, Object second) {
        super(0);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}

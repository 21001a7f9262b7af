/*
 * Lazily renders one of thirty log lines, each inserting a single string value, chosen by mode
 * when invoke runs. Modes 0 and 1 say whether a cached campaign is ignored or has its expiry
 * refreshed, and mode 2 covers removal from the module cache. The rest carry messages for core,
 * in-app and plugin helpers, with modes 10 to 28 logging plugin payloads. Any mode outside 0 to 28
 * gets the device-id message.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final String value;

    /**
     * The mode comes first, and the owner object is not stored. PendingEvaluationTask calls this
     * with modes 0 and 1.
     */
    public StringLogMessage(int mode, Object handler, String value) {
        super(0);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 is used when the cached entry has the same expiry, so nothing changes.
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): " + value + " already available in cache, ignoring campaign";
            case 1:
                // Mode 1 is used when the expiry differs and is being overwritten.
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): " + value + " already available in cache, will update the expiry time";
            case 2:
                // Modes built with concat need a non-null value. Those built with + print a null
                // value as the text null.
                return "TriggerEvaluator_1.4.0_CampaignModuleCache removeCampaignFromCache() : ".concat(value);
            case 3:
                return "Core_StateNotifier onUserUniqueIdSet() : " + value;
            case 4:
                return "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : file already exists. file:" + value;
            case 5:
                return "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : downloading files for campaignId: " + value;
            case 6:
                return "InApp_8.8.1_NortaVanEventHelper trackInAppShownEvent(): Track InApp Shown Event - " + value;
            case 7:
                return "Core_AuthorityHandler markAuthorityBlocked(): ".concat(value);
            case 8:
                return "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : " + value;
            case 9:
                return "Core_DatabaseUtils isFieldExists() : TableName: MESSAGES, Field Name: ".concat(value);
            case 10:
                return "MoEPluginBase_4.3.0__PluginHelper deleteUser() : Payload: " + value;
            case 11:
                return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : payload: " + value;
            case 12:
                return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : identityPayload: " + value;
            case 13:
                return "MoEPluginBase_4.3.0__PluginHelper initialise() Payload: " + value;
            case 14:
                return "MoEPluginBase_4.3.0__PluginHelper logout() Payload: " + value;
            case 15:
                return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : Payload: " + value;
            case 16:
                return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : Payload : " + value;
            case 17:
                return "MoEPluginBase_4.3.0__PluginHelper passPushToken(): Payload: " + value;
            case 18:
                return "MoEPluginBase_4.3.0__PluginHelper permissionResponse() : Payload: " + value + " ";
            case 19:
                return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() : Will reset app context " + value;
            case 20:
                return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : " + value;
            case 21:
                return "MoEPluginBase_4.3.0__PluginHelper setAlias() : aliasPayload: " + value;
            case 22:
                return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : contextJson: " + value;
            case 23:
                return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : appStatusPayload: " + value;
            case 24:
                return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : userAttributePayload: " + value;
            case 25:
                return "MoEPluginBase_4.3.0__PluginHelper showNudge() : Payload: " + value;
            case 26:
                return "MoEPluginBase_4.3.0__PluginHelper storeFeatureStatus() : Payload " + value;
            case 27:
                return "MoEPluginBase_4.3.0__PluginHelper trackEvent() : eventPayload: " + value;
            case 28:
                return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : Payload: " + value;
            // The default catches every mode outside 0 to 28, so an unexpected mode logs the
            // device-id text rather than failing.
            default:
                return "Core_DataUtils getDeviceId() : " + value;
        }
    }

    /**
     * Does the same as the other constructor with the value first; both store only mode and value.
     */
    public StringLogMessage(String value, int mode) {
        super(0);
        this.mode = mode;
        this.value = value;
    }
}

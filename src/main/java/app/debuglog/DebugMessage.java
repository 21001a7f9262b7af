/*
 * Builds debug log text lazily. Each instance holds a message kind and a string, and invoke picks
 * a fixed template by that kind and splices the string in. The text is only assembled when a
 * caller invokes the function.
 */
package app.debuglog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DebugMessage extends Lambda<Object> implements Function0<Object> {
    public final String text;
    public final int type;
    /**
     * The Object argument is not stored; only the kind and the string are kept.
     */
    public DebugMessage(int i, Object obj, String str) {
        super(0);
        this.type = i;
        this.text = str;
    }
    @Override
    public final Object invoke() {
        String str = this.text;
        // Any kind outside 0 to 18, including a negative one, falls through to the default
        // template.
        switch (this.type) {
            case 0:
                // The string is used twice here. For example, text "A" gives "A cancelWork() :
                // Cancelling work with tag - A".
                return str + " cancelWork() : Cancelling work with tag - " + str;
            case 1:
                return str + " cancelWork() : ";
            case 2:
                return "Image download failed: " + str;
            case 3:
                return "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for " + str;
            case 4:
                return "Core_Utils isIsoDate() : Not an ISO Date String " + str;
            case 5:
                // Kinds 5 and 7 produce identical text, and so do kinds 6 and 8.
                return str + " ------Start of bundle extras------";
            case 6:
                return str + " -------End of bundle extras-------";
            case 7:
                return str + " ------Start of bundle extras------";
            case 8:
                return str + " -------End of bundle extras-------";
            case 9:
                return "Core_ReportsManager backgroundSync() : SyncType: " + str;
            case 10:
                return "PushBase_8.4.0_PushProcessor serverSyncIfRequired() : Request type: " + str;
            case 11:
                return str + " postNotification(): Posting Notification With Tag: " + str;
            case 12:
                return "FCM_7.3.0_TokenRegistrationHandler processPushToken() : Token: " + str;
            case 13:
                return "PushBase_8.4.0_PermissionHandler trackNotificationStatusChangeEvent() : Event to track: " + str;
            case 14:
                return "InApp_8.8.1_InAppModuleManager clearNudgesCache() : Activity name: " + str;
            case 15:
                return "InApp_8.8.1_InAppModuleManager getCurrentActivityName() : Activity Name: " + str;
            case 16:
                return "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : removing " + str;
            case 17:
                return "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : view removed for " + str;
            case 18:
                // concat throws NullPointerException on a null text, while the + joins in the
                // other cases print "null".
                return "RichPush_5.2.0_IntentActionHandler handleProgressUpdateAction(): Notification Tag: ".concat(str);
            default:
                return "RichPush_5.2.0_IntentActionHandler handleProgressUpdateAction() : Notification Tag: " + str + " is in dismissed state, cancelling the progress update.";
        }
    }
    /**
     * This constructor stores the same two fields as the three-argument one, but takes the string
     * first and the kind second.
     */
    public DebugMessage(String str, int i) {
        super(0);
        this.type = i;
        this.text = str;
    }
}

/*
 * Holds shared log texts for the test in-app flow. Five static instances cover kinds 0 to 4, and
 * four of them are logged by ActivityLaunchTask and createAndSaveBatches. Kinds 5 and up, the
 * session sync and terminate texts, are reachable only by building a new instance.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Log messages built on demand; the kind selects the message.
public final class NortaVanLogMessage extends Lambda<Object> implements Function0<Object> {

    /**
     * These instances can be reused across calls, since their only field is the final kind.
     */
    public static final NortaVanLogMessage activityLaunchErrorLog = new NortaVanLogMessage(0, 2);

    public static final NortaVanLogMessage activityLaunchedLog = new NortaVanLogMessage(0, 1);
    public static final NortaVanLogMessage metaSyncPendingLog = new NortaVanLogMessage(0, 0);

    public static final NortaVanLogMessage showInAppCalledLog = new NortaVanLogMessage(0, 3);

    public static final NortaVanLogMessage testMetaNullLog = new NortaVanLogMessage(0, 4);
    public final int kind;

    /**
     * The helper argument is ignored, and arity 0 is always passed.
     */
    public NortaVanLogMessage(NortaVanHelper nortaVanHelper, int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache";
            case 1:
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent(): Activity Launched";
            case 2:
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent():";
            case 3:
                return "InApp_8.8.1_NortaVanEventHelper trackShowInAppCalledEvent(): ";
            case 4:
                return "createAndSaveBatches() : Test InApp Meta is Null";
            case 5:
                return "InApp_8.8.1_NortaVanHelper syncAndTerminateSession(): Sync And Terminate NortaVan Session";
            default:
                return "InApp_8.8.1_NortaVanHelper syncAndTerminateSession(): ";
        }
    }

    /**
     * The static instances use this form with arity 0; kind is stored as given.
     */
    public NortaVanLogMessage(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}

/*
 * Supplies fixed InAppGlobalCache, InAppFileManager and InAppRepository messages chosen by mode,
 * with three shared instances for messages that need no context.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InAppVisibleCampaignLog extends Lambda<Object> implements Function0<Object> {
    /**
     * The static block builds these three once, for modes 2, 0 and 1, so callers reuse them
     * instead of allocating.
     */
    public static final InAppVisibleCampaignLog ALL_VISIBLE_LOG;
    public static final InAppVisibleCampaignLog CACHE_VISIBLE_NO_OP;
    public static final InAppVisibleCampaignLog NON_TV_PLATFORM;
    public final int mode;

    static {
        CACHE_VISIBLE_NO_OP = new InAppVisibleCampaignLog(0, 0);
        NON_TV_PLATFORM = new InAppVisibleCampaignLog(0, 1);
        ALL_VISIBLE_LOG = new InAppVisibleCampaignLog(0, 2);
    }

    @Override
    public final Object invoke() {
        // Modes 3 to 5 come from the second constructor; for example, new
        // InAppVisibleCampaignLog(3, request) gives the downloadAndSaveFiles text, and 6 or more
        // gives syncAndResetData.
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : ";
            case 1:
                return "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : platform type is not tv";
            case 2:
                return "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : ";
            case 3:
                return "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : ";
            case 4:
                return "InApp_8.8.1_InAppFileManager  downloadAndSaveHtmlAssets() : ";
            case 5:
                return "InApp_8.8.1_InAppRepository onLogout() : ";
            default:
                return "InApp_8.8.1_InAppRepository syncAndResetData() : ";
        }
    }

    /**
     * The first argument goes to Lambda as the arity and the second becomes the mode; the static
     * instances pass arity 0.
     */
    public InAppVisibleCampaignLog(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    /**
     * Here the first argument is the mode, obj is not stored and the arity is fixed at 0; a second
     * argument that is not an int selects this overload.
     */
    public InAppVisibleCampaignLog(int i, Object obj) {
        super(0);
        this.mode = i;
    }
}

/*
 * Supplies the add or remove message for the last-shown-nudge cache, naming the activity and the
 * nudge.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nudge.CachedNudge;

public final class InAppGlobalCacheLog extends Lambda<Object> implements Function0<Object> {
    /**
     * 0 gives the add message; any other value gives the remove message.
     */
    public final int mode;
    public final String activityName;
    public final CachedNudge nudge;

    public InAppGlobalCacheLog(String str, CachedNudge nudge2, int i) {
        super(0);
        this.mode = i;
        this.activityName = str;
        this.nudge = nudge2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The nudge is appended by string concatenation, so its toString decides the text
                // and null prints as "null".
                return "InApp_8.8.1_InAppGlobalCache addLastShownNudge() : Added Last Shown Nudge to cache, Activity: " + this.activityName + " , Nudge: " + this.nudge;
            default:
                return "InApp_8.8.1_InAppGlobalCache removeLastShownNudge() : Removed Last Shown Nudge from cache, Activity: " + this.activityName + " , Nudge: " + this.nudge;
        }
    }
}

/*
 * Supplies log messages for configuration and orientation changes, with the int type choosing the
 * message. Most branches return fixed strings. Case 4 reads the static
 * InAppGlobalCache.lastShownNudge, and case 5 reads the handler's configChangeMeta. Those two
 * messages therefore show state as it is when invoke runs, not when this object was built.
 */
package app.inapp4;

import config.ConfigChangeMeta;
import kotlin.jvm.functions.Function0;
import inapp.InAppGlobalCache;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;

public final class ConfigChangeLog extends Lambda<Object> implements Function0<Object> {

    public final ConfigurationChangeHandler configChangeHandler;

    /**
     * Values 0 to 5 choose specific messages; any other value gives the exception-and-reset
     * message.
     */
    public final int type;

    public ConfigChangeLog(ConfigurationChangeHandler configChangeHandler, int type) {
        super(0);
        this.type = type;
        this.configChangeHandler = configChangeHandler;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case 0:

                this.configChangeHandler.getClass();

                // Cases 0 to 3 return constant text and use the handler only for its null check.
                return "InApp_8.8.1_ConfigurationChangeHandler clearGeneralInAppFromConfigCache(): Removing General InApp From Config Cache";

            case 1:

                this.configChangeHandler.getClass();

                // Cases 1 and 2 both belong to orientation handling: 2 reports the change, and 1
                // reports the dismiss-and-re-render step.
                return "InApp_8.8.1_ConfigurationChangeHandler handleInAppsOnOrientationChange() : Dismiss & Re-render InApp if required";

            case 2:

                this.configChangeHandler.getClass();

                // This case has no campaign or activity detail, only the fixed notice.
                return "InApp_8.8.1_ConfigurationChangeHandler handleInAppsOnOrientationChange() : Orientation of Activity is changed";

            case 3:

                this.configChangeHandler.getClass();

                // This case returns only the method prefix, with nothing after the colon.
                return "InApp_8.8.1_ConfigurationChangeHandler clearNudgeInAppConfigCache():";

            case 4:

                this.configChangeHandler.getClass();
                // lastShownNudge is read at invoke time, and a null value prints as "null" through
                // string concatenation.
                return "InApp_8.8.1_ConfigurationChangeHandler showInAppOnConfigurationChange() : Will try to show in-app, " + InAppGlobalCache.lastShownNudge;

            case 5:

                // The bracket opened at the end of this prefix is closed by the ']' passed below.
                StringBuilder builder = new StringBuilder("InApp_8.8.1_ConfigurationChangeHandler updateActivityData() : configChangeMeta: configChangeMeta:[");

                this.configChangeHandler.getClass();

                // The cast requires configChangeMeta to hold a ConfigChangeMeta. Any other type
                // throws ClassCastException, and null makes the next line throw when activityName
                // is read.
                ConfigChangeMeta meta = (ConfigChangeMeta) configChangeHandler.configChangeMeta;

                // The activity name is followed by ", ", and then activityOrientation and ']' go
                // through appendWithChar.
                return LogMessageBuilder.appendWithChar(builder.append(meta.activityName).append(", "), meta.activityOrientation, ']');

            default:

                this.configChangeHandler.getClass();

                // Reached by type 6 and by any value outside 0 to 5.
                return "InApp_8.8.1_ConfigurationChangeHandler updateActivityData() : exception encountered, resetting data";

        }
    }
}

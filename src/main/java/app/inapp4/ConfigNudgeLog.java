/*
 * Builds log messages about a cached nudge during configuration-change handling. Type 0 logs the
 * whole nudge, type 1 logs the campaign it holds, and any other value says that campaign is not
 * supported in the current orientation.
 */
package app.inapp4;

import nudge.CachedNudge;
import kotlin.jvm.functions.Function0;
import text.LogMessageBuilder;
import kotlin.jvm.internal.Lambda;

public final class ConfigNudgeLog extends Lambda<Object> implements Function0<Object> {

    public final ConfigurationChangeHandler configChangeHandler;

    /**
     * Read only at invoke time, so changes to its campaign field after construction show up in the
     * message.
     */
    public final CachedNudge nudgeCampaign;

    public final int type;

    public ConfigNudgeLog(ConfigurationChangeHandler configChangeHandler, CachedNudge nudgeCampaign, int type) {
        super(0);
        this.type = type;
        this.configChangeHandler = configChangeHandler;
        this.nudgeCampaign = nudgeCampaign;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case 0:

                this.configChangeHandler.getClass();

                // Concatenates the CachedNudge itself, so its toString decides the text. A null
                // nudge prints "null" here, but makes the other two branches throw when campaign
                // is read.
                return "InApp_8.8.1_ConfigurationChangeHandler dismissAndReRenderNudgeCampaignsIfRequired() : Dismissing Nudge:" + this.nudgeCampaign;

            case 1:

                this.configChangeHandler.getClass();

                // Only the campaign field is printed, not the surrounding cache entry.
                return "InApp_8.8.1_ConfigurationChangeHandler clearNudgeInAppConfigCache(): Removing InApp, " + this.nudgeCampaign.campaign;

            default:

                StringBuilder builder = new StringBuilder("InApp_8.8.1_ConfigurationChangeHandler showInAppOnConfigurationChange() : ");

                this.configChangeHandler.getClass();

                // appendWithSuffix receives the campaign and the orientation sentence, which
                // follows the campaign in the message.
                return LogMessageBuilder.appendWithSuffix(builder, this.nudgeCampaign.campaign, " is not supported in current orientation.");

        }
    }
}

/*
 * Supplies the message logged when no active campaigns were passed to a suitable-campaign lookup.
 * Type 0 names the single-result lookup, and any other value names the plural one.
 */
package app.inapp4;

import app.support.MultiRoleHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewBuilderLog extends Lambda<Object> implements Function0<Object> {

    public final MultiRoleHolder viewBuilder;

    /**
     * Only 0 chooses the singular getSuitableInApp text.
     */
    public final int type;

    public ViewBuilderLog(MultiRoleHolder viewBuilder, int type) {
        super(0);
        this.type = type;
        this.viewBuilder = viewBuilder;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:

                // getClass throws NullPointerException for a null viewBuilder, so no message is
                // returned in that case.
                this.viewBuilder.getClass();

                return "InApp_8.8.1_ViewBuilder getSuitableInApp() : Not active campaigns passed, no suitable campaign.";

            default:
                this.viewBuilder.getClass();
                return "InApp_8.8.1_ViewBuilder getSuitableInApps() : Not active campaigns passed, no suitable campaign.";

        }
    }
}

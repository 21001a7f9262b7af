/*
 * Builds a log message about removing an auto-dismiss entry for a campaign id. Type 0 gives the
 * clear-cache text, and any other value gives the remove text.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import io.sentry.h1_2;
import kotlin.jvm.internal.Lambda;

public final class AutoDismissRunnableLog extends Lambda<Object> implements Function0<Object> {

    public final h1_2 viewHandler;

    public final String campaignId;

    /**
     * Only 0 is treated specially; every other value chooses the removeAutoDismissRunnable
     * message.
     */
    public final int type;

    public AutoDismissRunnableLog(h1_2 viewHandler, String campaignId, int type) {
        super(0);
        this.type = type;
        this.viewHandler = viewHandler;
        this.campaignId = campaignId;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
            // getClass throws NullPointerException when viewHandler is null, so no message is
            // returned in that case.
            this.viewHandler.getClass();
            return "InApp_8.8.1_ViewHandler clearAutoDismissCacheForActivity() : removing auto dismiss runnable for Campaign-id: " + this.campaignId;
            // This text has no space after the colon, so id "x" gives "Campaign-id:x"; a null id
            // prints "null".
            default:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : Campaign-id:" + this.campaignId;
        }
    }
}

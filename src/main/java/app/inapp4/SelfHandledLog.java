/*
 * Supplies the log text that lists a self-handled payload list; the constructor chosen fixes the
 * index and thus the message.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import app.support.MultiRoleHolder;

public final class SelfHandledLog extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object payload;

    /**
     * Index 0 selects the onSelfHandledCampaignsAvailable() text.
     */
    public SelfHandledLog(List payload) {
        super(0);
        this.index = 0;
        this.payload = payload;
    }

    /**
     * Index 1 selects the getSelfHandledInApps() text.
     */
    public SelfHandledLog(MultiRoleHolder viewBuilder, List payload) {
        super(0);
        this.index = 1;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The list is printed through its toString(), or as null.
        switch (this.index) {
            case 0:
                return "InApp_8.8.1_Utils onSelfHandledCampaignsAvailable() : Payload: " + this.payload;
            default:
                return "InApp_8.8.1_ViewBuilder getSelfHandledInApps() : Suitable InApp: " + this.payload;
        }
    }
}

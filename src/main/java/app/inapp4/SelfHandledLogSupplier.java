/*
 * Builds log messages about self-handled in-app data on demand. Which text appears depends only on
 * the constructor used, since each constructor fixes kind.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import selfhandled.SelfHandledData;

public final class SelfHandledLogSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Only ever 0 or 1, because no constructor accepts a kind.
     */
    public final int kind;
    public final SelfHandledData payload;

    public SelfHandledLogSupplier(SelfHandledData selfHandledData) {
        super(0);
        // The one-argument form selects the listener-notification text.
        this.kind = 1;
        this.payload = selfHandledData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Dereferences payload.campaign, so a null payload or campaign throws here; the
                // default branch instead prints the payload through its toString.
                return "InApp_8.8.1_InAppController selfHandledShown() : Campaign: " + this.payload.campaign.campaignId;
            default:
                return "InApp_8.8.1_Utils onSelfHandledAvailable() : Notifying listener, data: " + this.payload;
        }
    }

    // The controller argument is not stored; this form logs the shown campaign.
    public SelfHandledLogSupplier(InAppController inAppController, SelfHandledData selfHandledData) {
        super(0);
        this.kind = 0;
        this.payload = selfHandledData;
    }
}

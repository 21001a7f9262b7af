/*
 * Builds a log message on demand from a campaign id and a second string. Kind 0 reads the second
 * string as the reason a delivery funnel event is tracked; any other kind reads it as the
 * notification tag derived for that campaign. Extending Lambda with Function0 lets it be passed as
 * a no-argument function whose text is built only when invoke() runs.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeliveryFunnelLogMessage extends Lambda<Object> implements Function0<Object> {
    public final String $campaignId;
    public final String $extra;
    public final int kind;

    public DeliveryFunnelLogMessage(String campaignId, int i, String extra) {
        super(0);
        this.kind = i;
        this.$campaignId = campaignId;
        this.$extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InApp_8.8.1_NortaVanEventHelper trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:" + this.$campaignId + " ,Reason: " + this.$extra;
            default:
                return "PushBase_8.4.0_Utils getNotificationTagFromCampaignId() : Campaign Id: " + this.$campaignId + ", Notification Tag : " + this.$extra;
        }
    }
}

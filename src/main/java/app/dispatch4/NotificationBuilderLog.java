/*
 * Supplies log messages for notification-building steps from a Holder whose third slot carries the
 * PushCampaign.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import app.holders.Holder;
import kotlin.jvm.internal.Lambda;
import app.pushmodel.PushCampaign;

public final class NotificationBuilderLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final Holder builder;

    public NotificationBuilderLog(Holder builder, int mode) {
        super(0);
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The auto-dismiss time is read from the campaign settings when invoke() runs.
                // This cast throws ClassCastException if builder.third is not a PushCampaign.
                return "PushBase_8.4.0_NotificationBuilder addAutoDismissIfAny() : Dismiss time: " + ((PushCampaign) builder.third).settings.autoDismissTime;
            default:
                builder.getClass();
                // Any mode other than 0 returns the fixed big-text-style message.
                return "PushBase_8.4.0_NotificationBuilder applyBigTextStyle() : Applying Big Text Style for the notification";
        }
    }
}

/*
 * Logs the boolean outcome of four ConditionValidator decisions: template support, template
 * update, dismissing the previous campaign, and making the notification persistent. Each message
 * ends with the flag as "true" or "false".
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pushvalidation.ConditionValidator;

public final class TemplateLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ConditionValidator owner;
    public final boolean flag;

    public TemplateLog(ConditionValidator owner, boolean flag, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                owner.getClass();
                // "" + flag turns the boolean into text, so mode 0 with flag false ends in
                // "isTemplateSupported? false".
                return "PushBase_8.4.0_ConditionValidator isTemplateSupported() : isTemplateSupported? ".concat("" + flag);
            case 1:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator isTemplateUpdateRequired() : is template update required? ".concat("" + flag);
            case 2:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator shouldDismissPreviousCampaign() : should previous campaign be dismissed? ".concat("" + flag);
            // Mode 3 and any other unlisted value give the persistence message.
            default:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator shouldMakeNotificationPersistent() : should make notification persistent? ".concat("" + flag);
        }
    }
}

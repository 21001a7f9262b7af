/*
 * Builds log messages for starting a test in-app session on demand, choosing between two texts by
 * kind and reading the session data only when invoke runs.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import testinappmodel.NortaVanData;

public final class TestSessionLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final InAppController owner;
    /**
     * Only read when invoke runs, so what is logged reflects the object's state at that moment.
     */
    public final NortaVanData value;

    public TestSessionLogSupplier(InAppController inAppController, NortaVanData nortaVanData, int i) {
        super(0);
        this.kind = i;
        this.owner = inAppController;
        this.value = nortaVanData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                // String concatenation turns a null value into "null" here.
                return "InApp_8.8.1_InAppController startNewSession(): Starting New NortaVan Session " + this.value;
            default:
                this.owner.getClass();
                // String.concat throws NullPointerException if campaignId is null, unlike the
                // concatenation in case 0.
                return "InApp_8.8.1_InAppController startNewSession() : Test InApp Session Started for : ".concat(this.value.campaignId);
        }
    }
}

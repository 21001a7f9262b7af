/*
 * Turns a controller action into a one-argument function over an Android Context, so it can be
 * passed wherever a Function1 is expected. The action is fixed by kind at construction, and every
 * call returns Unit.INSTANCE.
 */
package app.inapp4;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Passes a Context to the controller by kind: 0 and 2 run showInAppIfEligible, while 1 and any other kind
 * run resetPending.
 */
public final class InAppContextHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Although four cases exist, there are only two behaviours, because kinds 0 and 2 match, as do
     * 1 and the default.
     */
    public final int kind;
    public final InAppController owner;

    public InAppContextHandler(InAppController inAppController, int i) {
        // Arity one matches Function1.
        super(1);
        this.kind = i;
        this.owner = inAppController;
    }

    @Override
    public final Object invoke(Object p02) {
        switch (this.kind) {
            case 0:
                // The cast fails with ClassCastException for a non-Context argument; null passes
                // the cast and is then rejected by checkNotNullParameter.
                Context it = (Context) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                this.owner.showInAppIfEligible(it);
                return Unit.INSTANCE;
            case 1:
                Context it2 = (Context) p02;
                Intrinsics.checkNotNullParameter(it2, "it");
                // resetPending is static, so the controller is passed explicitly rather than
                // called on.
                InAppController.resetPending(this.owner, it2);
                return Unit.INSTANCE;
            case 2:
                Context it3 = (Context) p02;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.owner.showInAppIfEligible(it3);
                return Unit.INSTANCE;
            default:
                Context it4 = (Context) p02;
                Intrinsics.checkNotNullParameter(it4, "it");
                InAppController.resetPending(this.owner, it4);
                return Unit.INSTANCE;
        }
    }
}

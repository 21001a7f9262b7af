/*
 * Builds, on invoke, a log line pairing the engine's logTag with one ViewDimensions value. The
 * kind chooses which view-creation step the line names.
 */
package inapp.view;

import core.ViewDimensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimensionLogger extends Lambda<Object> implements Function0<Object> {
    /**
     * Held by reference and formatted through its string form only when invoke runs.
     */
    public final ViewDimensions dimension;
    public final int kind;
    public final ViewEngine owner;

    public DimensionLogger(ViewEngine viewEngine, ViewDimensions viewDimensions, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
        this.dimension = viewDimensions;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each have their own text. Any other kind, not only 4, gives the computed
        // container dimension message.
        switch (this.kind) {
            case 0:
                return owner.logTag + " createPopUp() : Pop up view Dimensions: " + dimension;
            case 1:
                return owner.logTag + " createPrimaryContainer() : Campaign Dimension: " + dimension;
            case 2:
                return owner.logTag + " createPrimaryContainer() : Computed Dimension: " + dimension;
            case 3:
                return owner.logTag + " setContainerViewDimensions() : Campaign Dimension " + dimension;
            default:
                return owner.logTag + " setContainerViewDimensions() : Computed dimension: " + dimension;
        }
    }
}

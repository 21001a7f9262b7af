/*
 * Supplies the log text for one outcome of ShowNortaVan.displayNortaVanIfPossible(), chosen by the
 * kind given at construction.
 */
package app.inapp2;

import app.nortavan.ShowNortaVan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred log message for ShowNortaVan.displayNortaVanIfPossible(); the text is built only when
 * invoke() is called.
 */
public final class ShowNortaVanLogger extends Lambda implements Function0 {
    /**
     * 0 means self-handled available, 1 view creation failed, 2 wrong orientation and 3 no
     * activity; any other value gives the missing-listener text.
     */
    public final int kind;
    public final ShowNortaVan owner;

    public ShowNortaVanLogger(ShowNortaVan showNortaVan, int i) {
        super(0);
        this.kind = i;
        this.owner = showNortaVan;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Calling getClass on the owner throws NullPointerException if it was built with a
                // null owner.
                this.owner.getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : notify self handled available";
            case 1:
                this.owner.getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : Cannot show in-app. View creation failed.";
            case 2:
                this.owner.getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : Cannot show in-app in the current orientation.";
            case 3:
                this.owner.getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : activity is null.";
            default:
                this.owner.getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : selfHandledListener is null";
        }
    }
}

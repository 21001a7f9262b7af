/*
 * Builds sync-interval log messages from a shared integer holder, with the prefix chosen by kind.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.IntRef;

public final class SyncIntervalLogLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;

    /**
     * element is read each time invoke runs, so the message shows the interval at logging time,
     * not the value when this object was built.
     */
    public final IntRef source;

    /**
     * The second parameter is stored as kind: 0 gives the background-sync message, and any other
     * value gives the periodic one.
     */
    public SyncIntervalLogLambda(IntRef intHolder, int capacity) {
        super(0);
        this.kind = capacity;
        this.source = intHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: "
                        + this.source.element;
            }
            default: {
                return "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: "
                        + this.source.element;
            }
        }
    }
}

package app.tracking;

import app.runtime.MessageLambdaBase;

import app.functions.MessageSupplier;

import app.runtime.IntHolder;

/**
 * The constructor's capacity argument is stored as kind. 0 selects the background message and any
 * other value selects the periodic one.
 */
public final class SyncIntervalLogLambda extends MessageLambdaBase implements MessageSupplier {
    public final int kind;

    public final IntHolder source;

    public SyncIntervalLogLambda(IntHolder intHolder, int capacity) {
        super(0);
        this.kind = capacity;
        this.source = intHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The value is read when the message is built, not at construction, so it reflects
                // the holder at logging time.
                return "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: "
                        + this.source.value;
            }
            default: {
                return "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: "
                        + this.source.value;
            }
        }
    }
}

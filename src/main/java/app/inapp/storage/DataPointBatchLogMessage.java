/*
 * Produces a log line about a test in-app batch, picked by caseIndex each time invoke() runs, so
 * the text is built on each call rather than at construction. The batch is appended by string
 * concatenation, which writes "null" for a null batch.
 */
package app.inapp.storage;

import inapp.InAppLocalRepository;
import entities.TestInAppBatch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a log message that includes the batch; caseIndex selects the message.
public final class DataPointBatchLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final TestInAppBatch batch;
    public final InAppLocalRepository repository;

    public DataPointBatchLogMessage(InAppLocalRepository multiRoleHolder, TestInAppBatch nortaVanBatch, int i) {
        super(0);
        this.caseIndex = i;
        this.repository = multiRoleHolder;
        this.batch = nortaVanBatch;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the deleting text; 1 and every other value give writeBatch text that
        // differ only by a space after the final colon.
        switch (this.caseIndex) {
            case 0:
                return "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanDataPoint() : Deleting Batch: " + this.batch;
            case 1:
                return "InApp_8.8.1_LocalRepositoryImpl writeBatch() : NortaVanEvent \n: " + this.batch;
            default:
                return "InApp_8.8.1_LocalRepositoryImpl writeBatch() : NortaVanEvent \n:" + this.batch;
        }
    }
}

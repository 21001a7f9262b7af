/*
 * Value object bundling a batch JSON with the dropped and batched event lists. Equality, hashing
 * and text form are derived from all three fields.
 */
package app.meta;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BatchCreationMeta {

    public final JSONObject batch;

    public final ArrayList droppedEvents;

    public final List batchedEvents;

    public BatchCreationMeta(JSONObject batch, ArrayList droppedEvents, List batchedEvents) {
        this.batch = batch;
        this.droppedEvents = droppedEvents;
        this.batchedEvents = batchedEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchCreationMeta)) {
            return false;
        }
        BatchCreationMeta batchCreationMeta = (BatchCreationMeta) obj;
        // batch may be null and is compared null-safely. The two lists are compared with their own
        // equals, so a null droppedEvents throws here.
        if (!Intrinsics.areEqual(this.batch, batchCreationMeta.batch)) {
            return false;
        }
        if (!this.droppedEvents.equals(batchCreationMeta.droppedEvents)) {
            return false;
        }
        return this.batchedEvents.equals(batchCreationMeta.batchedEvents);
    }

    @Override
    public final int hashCode() {
        JSONObject jsonObject = this.batch;
        // Standard fold with multiplier 31, with a null batch counted as 0. For example, a null
        // batch, droppedEvents hash 1 and batchedEvents hash 2 give (0*31+1)*31+2 = 33.
        return this.batchedEvents.hashCode() + ((this.droppedEvents.hashCode() + ((jsonObject == null ? 0 : jsonObject.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BatchCreationMeta(batch=" + this.batch + ", droppedEvents=" + this.droppedEvents + ", batchedEvents=" + this.batchedEvents + ')';
    }
}

/*
 * Wraps one JSONObject trigger condition; equals and hashCode delegate to that object.
 */
package campaign.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class Trigger {
    public final JSONObject triggerCondition;

    public Trigger(JSONObject triggerCondition) {
        this.triggerCondition = triggerCondition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Trigger)) {
            return false;
        }
        // JSONObject does not override equals, so two Triggers are equal only when they hold the
        // same JSONObject instance, not merely matching contents.
        return Intrinsics.areEqual(this.triggerCondition, ((Trigger) obj).triggerCondition);
    }

    @Override
    public final int hashCode() {
        // triggerCondition must be non-null here, since it is dereferenced for hashing.
        return this.triggerCondition.hashCode();
    }

    public final String toString() {
        return "Trigger(triggerCondition=" + this.triggerCondition + ')';
    }
}

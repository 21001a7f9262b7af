/*
 * Immutable screen name plus context set used as display rules, with null-tolerant equality and
 * hashing over both.
 */
package campaign.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class Rules {
    public final String screenName;

    /**
     * Held as Object although the constructor takes a Set, so equality follows the Set contract.
     */
    public final Object context;

    public Rules(String screenName, Set context) {
        this.screenName = screenName;
        this.context = context;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Rules)) {
            return false;
        }
        Rules rules = (Rules) obj;
        return Intrinsics.areEqual(this.screenName, rules.screenName) && Intrinsics.areEqual(this.context, rules.context);
    }

    @Override
    public final int hashCode() {
        String screenName = this.screenName;
        Object context = this.context;
        // Either field may be null and then counts as 0, so Rules(null, null) hashes to 0.
        return (context == null ? 0 : context.hashCode()) + ((screenName == null ? 0 : screenName.hashCode()) * 31);
    }

    public final String toString() {
        return "Rules(screenName=" + this.screenName + ", context=" + this.context + ')';
    }
}

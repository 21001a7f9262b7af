/*
 * Acts as a one-argument function that fills the property bag passed to it with the user's
 * identities and the changed identities, returning Unit so Kotlin callers can use it as a block.
 */
package state;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import properties.PropertyBag;

/** Writes the properties of an identity update: the user's identities and the identities that changed. */
public final class IdentityPropertiesWriter extends Lambda implements Function1 {
    public final Object userIdentities;
    public final int kind;
    public final Map updatedIdentities;

    public IdentityPropertiesWriter(Object userIdentities, int kind, Map updatedIdentities) {
        super(1);
        this.userIdentities = userIdentities;
        this.kind = kind;
        this.updatedIdentities = updatedIdentities;
    }

    /**
     * The argument must be a PropertyBag; any other type fails the cast.
     */
    @Override
    public Object invoke(Object bag) {
        ((PropertyBag) bag).put("userIdentities", userIdentities).put("updatedIdentities", updatedIdentities);
        return Unit.INSTANCE;
    }
}

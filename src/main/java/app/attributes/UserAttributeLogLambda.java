/*
 * Supplies, as a zero-argument function, one fixed log text per kind for the alias, unique-id and
 * attribute paths of the user-attribute handler and the unique-id change handler.
 */
package app.attributes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the user-attribute handler (owner), picked by kind. */
public final class UserAttributeLogLambda extends Lambda implements Function0 {
    public final int kind;
    /**
     * Callers pass either the handler itself or, from the static writeAttribute, the SdkInstance,
     * so it is typed Object.
     */
    public final Object owner;

    public UserAttributeLogLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 8, 9 and 11 match the early returns of trackAttribute, and 10 the batching log of
        // onUniqueIdChanged; kind 0 and any unlisted kind fall to the default trackAttribute
        // prefix, which callers log with the caught throwable.
        switch (kind) {
            case 1:
                return "Core_UserAttributeHandler setAlias() : tracking the alias";
            case 2:
                return "Core_UserAttributeHandler setAlias() : SDK disabled or storage not usable, alias not tracked";
            case 3:
                return "Core_UserAttributeHandler setAlias() : Not a valid unique id, alias not tracked";
            case 4:
                return "Core_UserAttributeHandler setAlias() : alias is the current unique id, nothing to change";
            case 5:
                return "Core_UserAttributeHandler setAlias() : ";
            case 6:
                return "Core_UserAttributeHandler setUniqueId() : tracking the unique id";
            case 7:
                return "Core_UserAttributeHandler setUniqueId() : Not a valid unique id, not tracked";
            case 8:
                return "Core_UserAttributeHandler trackAttribute() : SDK disabled or storage not usable, attribute not tracked";
            case 9:
                return "Core_UserAttributeHandler trackAttribute() : attribute with a blank name not tracked";
            // Case order does not affect the match, so 11 may precede 10.
            case 11:
                return "Core_UserAttributeHandler trackAttribute() : attribute with an empty array value not tracked";
            case 10:
                return "Core_UniqueIdChangeHandler onUniqueIdChanged() : batching the data of the previous unique id";
            default:
                return "Core_UserAttributeHandler trackAttribute() : ";
        }
    }
}

/*
 * Supplies one of three device-attribute tracking log texts, picked by kind when invoked; owner is
 * stored alongside kind.
 */
package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the device-attribute tracking (owner: the device-attribute handler), picked by kind. */
public final class DeviceAttributeLogLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public DeviceAttributeLogLambda(Object owner, int kind) {
        // Zero is the arity passed to Lambda, matching a function that takes no arguments.
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : value unchanged since the last tracking, not tracked again";
            case 1:
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : tracking the device attribute";
            // Any kind other than 0 or 1, such as 2, yields only the method prefix.
            default:
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : ";
        }
    }
}

/*
 * Supplies values on demand through a zero-argument Kotlin Function0, with the result chosen by
 * kind. Kind 0 builds a UniqueIdChangeHandler from the owner's SDK instance. Kinds 1 to 6 return
 * fixed log-message strings. Any other kind builds a UserAttributeHandler from the owner's SDK
 * instance and its lazily resolved change handler.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.attributes.UniqueIdChangeHandler;
import app.attributes.UserAttributeHandler;

import kotlin.Lazy;

import app.meta.DataTrackingHandler;

import sdk.SdkInstance;

public final class DataTrackingLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;

    public final DataTrackingHandler owner;

    public DataTrackingLambda(DataTrackingHandler instance, int kind) {
        // Arity 0 matches the zero-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new UniqueIdChangeHandler((SdkInstance) this.owner.sdkInstance);
            }
            case 1: {
                // Kinds 1 and 2 return the same message prefix.
                return "Core_DataTrackingHandler trackEvent() : ";
            }
            case 2: {
                return "Core_DataTrackingHandler trackEvent() : ";
            }
            case 3: {
                return "Core_DataTrackingHandler trackInstall() : Install is already tracked will not be tracked again.";
            }
            case 4: {
                return "Core_DataTrackingHandler trackInstallOrUpdate() : sdk disabled or user not registered.";
            }
            case 5: {
                return "Core_DataTrackingHandler trackInstallOrUpdate() : ";
            }
            case 6: {
                return "Core_DataTrackingHandler trackUpdate() : Update already tracked for this version. Will not track again";
            }
            default: {
                DataTrackingHandler ref = this.owner;
                // Reading the owner's uniqueIdChangeHandler through Lazy creates that handler
                // first if needed, so the attribute handler is tied to the owner's single shared
                // change handler.
                return new UserAttributeHandler(
                        (SdkInstance) ref.sdkInstance,
                        (UniqueIdChangeHandler) ((Lazy) ref.uniqueIdChangeHandler).getValue());
            }
        }
    }
}

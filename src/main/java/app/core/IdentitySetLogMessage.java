/*
 * Lazy message supplier around an identifier map, shared by several callers. Notifier uses modes 0
 * and 1 when user identities are set, mode 3 turns the map into a JSON-backed event, and the
 * remaining modes give in-app campaign log lines.
 */
package app.core;

import attributes.Attribute;

import formatting.EventFactory;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import app.convert.JsonSerializerRef;
import app.convert.SerializerHolder;

public final class IdentitySetLogMessage extends Lambda<Object> implements Function0<Object> {

    public final int mode;

    public final LinkedHashMap identifiers;

    public IdentitySetLogMessage(Object owner, LinkedHashMap identifiers, int mode) {
        super(0);
        this.mode = mode;
        this.identifiers = identifiers;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "Core_Notifier onUserIdentitySet() : Identifiers: " + this.identifiers;
            case 1:
                return "Core_StateNotifier onUserIdentitySet() : " + this.identifiers;
            case 2:
                return "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : visible campaigns " + this.identifiers;
            case 3:
                // Only mode 3 serializes: the map is cast to Map<String, String>, encoded through
                // a SerializerHolder wrapping JsonSerializerRef.INSTANCE, and wrapped in an
                // attribute named "identifiers".
                return EventFactory.create(new Attribute("identifiers", Json.Default.encodeToString(new SerializerHolder(JsonSerializerRef.INSTANCE), (java.util.Map<String, String>) this.identifiers)));
            default:
                return "InApp_8.8.1_ViewBuilder showTriggeredInApp() : campaign ids: " + this.identifiers;
        }
    }

    /**
     * Same result as the three-argument constructor; Notifier calls this one with mode 0.
     */
    public IdentitySetLogMessage(LinkedHashMap identifiers, int mode) {
        super(0);
        this.mode = mode;
        this.identifiers = identifiers;
    }
}

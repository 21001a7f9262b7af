/*
 * Lazy message supplier for a tracked user attribute: invoke builds either a log string or an
 * event carrying the attribute as JSON, chosen by the mode fixed at construction, so nothing is
 * formatted until a logger calls it.
 */
package app.core;

import attributes.Attribute;

import formatting.EventFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;

import app.model.FilterOwner;

public final class AttributeLogMessage extends Lambda<Object> implements Function0<Object> {

    public final int mode;

    public final FilterOwner attribute;

    public AttributeLogMessage(FilterOwner attribute, int mode) {
        super(0);
        this.mode = mode;
        this.attribute = attribute;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives a plain log line; every other value, including 1, 2 and anything else,
        // encodes the attribute with its own serializer and wraps the JSON in an Attribute named
        // "Attribute".
        switch (this.mode) {
            case 0:
                return "Core_Notifier onUserAttributeTracked() : " + this.attribute;
            case 1:
                return EventFactory.create(new Attribute("Attribute", Json.Default.encodeToString(FilterOwner.Companion.serializer(), this.attribute)));
            case 2:
                return EventFactory.create(new Attribute("Attribute", Json.Default.encodeToString(FilterOwner.Companion.serializer(), this.attribute)));
            default:
                return EventFactory.create(new Attribute("Attribute", Json.Default.encodeToString(FilterOwner.Companion.serializer(), this.attribute)));
        }
    }
}

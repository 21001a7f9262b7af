package com.google.android.gms.internal.measurement;

import app.parser.DispatchingLambda;
import measurement.SdkLogger;

import org.json.JSONObject;

/**
 * Event properties builder: E is the interactive flag (true until cleared), F the plain
 * attributes and G the custom attributes (timestamps, locations), both JSONObjects.
 */
public final class A1_2 {
    public boolean E;
    public Object F;
    public Object G;

    /** The kind is not kept. */
    public A1_2(int kind) {
        this.E = true;
        this.F = new JSONObject();
        this.G = new JSONObject();
    }

    /**
     * Library role: the location listener of a Play-services location registration
     * (plugin/devicecheck/DeviceCheckPlugin.java); F the client, G its listener holder.
     */
    public A1_2(o5.b_2 client, J4.k_2 listenerHolder) {
        this.E = true;
        this.F = client;
        this.G = listenerHolder;
    }

    /**
     * Puts one plain attribute under its trimmed name, a list or map as a JSON array or object; a
     * failure is only logged.
     */
    public void h(Object value, String name) {
        try {
            ((JSONObject) this.F).put(name.trim(), JSONObject.wrap(value));
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, new DispatchingLambda(25, this), 4);
        }
    }
}

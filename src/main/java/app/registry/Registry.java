package app.registry;

import app.logging.SdkInstanceRef;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK instances the condition-evaluator module works for, by app id. */
public final class Registry {
    public static final Map<String, SdkInstanceRef> instances = new ConcurrentHashMap<>();

    private Registry() {
    }
}

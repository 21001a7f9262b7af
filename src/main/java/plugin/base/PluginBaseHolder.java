/*
 * Keeps the plugin base logger behind a lazy; getInfo creates it on the first call and returns
 * that same instance afterwards.
 */
package plugin.base;

import kotlin.LazyKt;

import kotlin.Lazy;

import logging.GlobalLogger;

public abstract class PluginBaseHolder {
    public static final Lazy lazyInfo = LazyKt.lazy(PluginBaseFactory.INSTANCE);

    public static final GlobalLogger getInfo() {
        return (GlobalLogger) lazyInfo.getValue();
    }
}

/*
 * Builds, on first invocation, the GlobalLogger for the plugin base, with its tag prefix and a
 * mode-0 LogDelegate behind it. PluginBaseHolder runs it through a lazy, so only one logger is
 * created.
 */
package plugin.base;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import logging.GlobalLogger;
import logging.LogInstance;

public final class PluginBaseFactory extends Lambda<Object> implements Function0<Object> {

    public static final PluginBaseFactory INSTANCE = new PluginBaseFactory(0);

    @Override
    public final Object invoke() {
        Lazy lol = PluginBaseHolder.lazyInfo;
        LogInstance companion = GlobalLogger.defaultLogger;
        return new GlobalLogger("MoEPluginBase_4.3.0_", "", a.a_2.K(new LogDelegate(0)));
    }

    public PluginBaseFactory(int arity) {
        super(arity);
    }
}

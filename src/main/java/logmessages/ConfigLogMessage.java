package logmessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the plugin set-up: kind 2 the PushKit config without an instance, 7 the in-app data listener. */
public final class ConfigLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object value;

    public ConfigLogMessage(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return "PluginBase_4.3.0_PluginInitializer initialize() : no SDK instance, PushKit config not set for " + value;
        }
        if (kind == 7) {
            return "PluginBase_4.3.0_PluginInitializer initialize() : setting the self-handled listener, " + value;
        }
        return "PluginBase_4.3.0_PluginInitializer initialize() : " + value;
    }
}

/*
 * Turns remote logging on or off for one SDK instance by swapping its remote config for a copy
 * with a new LogConfig. Enabling reads the debugger log config from the instance's repository and
 * stops when that config has logging off or has expired. Sinks are kept per instance id in one
 * shared map, so repeated enables attach only one sink to the logger.
 */
package app.sdkcore;

import android.content.Context;

import app.config.DebuggerLogConfig;
import app.config.LogConfig;
import app.config.RemoteLogConfig;
import app.dispatch4.ActionLambda;
import app.remoteconfig.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

import logging.GlobalLogger;
import logging.RemoteLogSink;

import provider.SharedStorage;

import sdk.SdkInstance;

/**
 * Remote logging as the SDK debugger turns it: on, the instance's log config takes the stored
 * debugger level and a RemoteLogSink joins the instance's logger (once); off, the log config is
 * switched off again.
 */
public final class DebuggerHelper {
    public static final DebuggerHelper INSTANCE = new DebuggerHelper();

    /**
     * Maps instance id to its sink and is guarded by its own monitor. Nothing here removes
     * entries, so after a disable the sink stays attached to the logger.
     */
    private static final Map<String, RemoteLogSink> sinks = new HashMap<>();

    private DebuggerHelper() {
    }

    public static void enableRemoteLogging(Context context, SdkInstance sdkInstance, RemoteLogConfig source) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionLambda(27, source), 7);
        DebuggerLogConfig config = SharedStorage.getRepository(context, sdkInstance).getDebuggerLogConfig();
        // An expiryTime equal to the current millisecond counts as expired, so an enable at that
        // instant changes nothing.
        if (!config.isLoggingEnabled || config.expiryTime <= System.currentTimeMillis()) {
            return;
        }
        sdkInstance.remoteConfig = RemoteConfig.withLogConfig(sdkInstance.remoteConfig, new LogConfig(config.level, true));
        synchronized (sinks) {
            String id = sdkInstance.instanceMeta.instanceId;
            if (!sinks.containsKey(id)) {
                RemoteLogSink sink = new RemoteLogSink(context.getApplicationContext(), sdkInstance);
                sinks.put(id, sink);
                sdkInstance.logger.addAdapter(sink);
            }
        }
    }

    public static void disableRemoteLogging(Context context, SdkInstance sdkInstance) {
        LogConfig current = sdkInstance.remoteConfig.logConfig;
        // Keeps the current level and only clears the enabled flag; the registered sink is left in
        // place.
        sdkInstance.remoteConfig = RemoteConfig.withLogConfig(sdkInstance.remoteConfig, new LogConfig(current.level, false));
    }
}

package sdkdata;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.GlobalLogger;
import sdk.SdkInstance;

/**
 * The data that the SDK's modules keep beside the core, cleared or reset through the handlers the
 * modules register. A failing module is logged and the others still run.
 */
public final class SdkDataHelper {
    /** A module's part in clearing (user deleted) and resetting (data flushed, then reset) its data. */
    public interface ModuleDataHandler {
        void clearData(Context context, SdkInstance sdkInstance);

        void resetData(Context context, SdkInstance sdkInstance);
    }

    private static final List<ModuleDataHandler> handlers = new CopyOnWriteArrayList<>();

    private SdkDataHelper() {
    }

    public static void register(ModuleDataHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void clearData(Context context, SdkInstance sdkInstance) {
        for (ModuleDataHandler handler : handlers) {
            try {
                handler.clearData(context, sdkInstance);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "Core_SdkDataHelper clearData(): " + handler, 0);
            }
        }
    }

    public static void resetData(Context context, SdkInstance sdkInstance) {
        for (ModuleDataHandler handler : handlers) {
            try {
                handler.resetData(context, sdkInstance);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "Core_SdkDataHelper resetData(): " + handler, 0);
            }
        }
    }
}

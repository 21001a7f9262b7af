package app.plugin;

import app.emitter.EventEmitter;
import logging.GlobalLogger;
import plugin.base.PluginBaseHolder;
import synerex.SyneRexHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK side of the Flutter plugin: the engine's plugin attaches through it. It sets up the SDK
 * listeners once, hands events to the Flutter side through the emitter, and holds each app's
 * events until that app's Dart side is ready.
 */
public final class PluginHelper {
    private static boolean setUpDone;

    /** Sets up the SDK listeners (once per process) and marks the app's Dart side ready. */
    public void initialise(String appId) {
        try {
            if (appId == null || appId.trim().isEmpty()) {
                GlobalLogger.log(PluginBaseHolder.getInfo(), 1, null, null, PluginHelperLifecycleLog.INITIALISE_EMPTY_PAYLOAD, 6);
                return;
            }
            GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperLifecycleLog.INITIALISE_STATUS, 7);
            synchronized (PluginHelper.class) {
                if (!setUpDone) {
                    MoEPluginSetup.initialize();
                    setUpDone = true;
                }
            }
            PendingTaskQueue queue = InstanceRegistry.getInstance(appId);
            List pending;
            synchronized (queue.pendingTasks) {
                queue.ready = true;
                pending = new ArrayList(queue.pendingTasks);
                queue.pendingTasks.clear();
            }
            for (Object event : pending) {
                EventDispatcher.queueOrSendEvent((SyneRexHolder) event);
            }
        } catch (Throwable t) {
            GlobalLogger.log(PluginBaseHolder.getInfo(), 1, t, null, PluginHelperLifecycleLog.INITIALISE_FAILED, 4);
        }
    }

    /** The Flutter side is reachable through the emitter: events held so far are sent, in order. */
    public void setEventEmitter(EventEmitter emitter) {
        GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperTrackingLog.SET_EVENT_EMITTER, 7);
        synchronized (EventDispatcher.lock) {
            EventDispatcher.emitter = emitter;
        }
        List pending;
        synchronized (EventDispatcher.pendingEvents) {
            pending = new ArrayList(EventDispatcher.pendingEvents);
            EventDispatcher.pendingEvents.clear();
        }
        for (Object event : pending) {
            EventDispatcher.queueOrSendEvent((SyneRexHolder) event);
        }
    }

    /** The engine let go of the plugin: events are held again until the next attach. */
    public void onFrameworkDetached() {
        GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperLifecycleLog.ON_FRAMEWORK_DETACHED, 7);
        synchronized (EventDispatcher.lock) {
            EventDispatcher.emitter = null;
        }
        synchronized (InstanceRegistry.class) {
            for (Object queue : InstanceRegistry.instances.values()) {
                ((PendingTaskQueue) queue).ready = false;
            }
        }
    }

    /** Sends the app's event now, or holds it in the app's queue until its Dart side is ready. */
    public static void sendOrQueue(String appId, SyneRexHolder event) {
        PendingTaskQueue queue = InstanceRegistry.getInstance(appId);
        synchronized (queue.pendingTasks) {
            if (!queue.ready) {
                queue.pendingTasks.add(event);
                return;
            }
        }
        EventDispatcher.queueOrSendEvent(event);
    }
}

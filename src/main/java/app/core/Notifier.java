/*
 * Static entry point that turns SDK lifecycle changes (logout started or completed, user deleted,
 * identity set or updated) into StateEvents for each SDK instance. Each notify method logs,
 * fetches that instance's StateNotifier from controllerCache, lets a writer fill a fresh
 * PropertyBag, and then dispatches the event with that bag attached. Controllers and CoreHandlers
 * are created lazily on first request and reused afterwards, since nothing in this class removes
 * them. addListener goes through the same cache, so a listener added for an instance sits on the
 * controller that later dispatches for it.
 */
package app.core;

import builders.MapPropertiesWriter;

import handlers.ControllerLogMessage;
import handlers.CoreHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.GlobalLogger;

import messages.CompositeLogMessage;

import core.model.InstanceMeta;
import sdk.SdkInstance;

import properties.PropertyBag;

import app.identity.SerializationRequest;

import state.IdentityPropertiesWriter;
import state.LogoutPropertiesWriter;
import state.StateEvent;
import state.StateEventType;
import state.StateListener;
import state.StateNotifier;

public abstract class Notifier {
    /**
     * Both caches are keyed by the instance id, so each SdkInstance gets the handler and
     * controller built for its own instance.
     */
    public static final LinkedHashMap handlerCache = new LinkedHashMap();
    public static final LinkedHashMap controllerCache = new LinkedHashMap();

    /**
     * Any Throwable raised while adding to the controller's listener collection is logged on that
     * instance's logger and swallowed, so the caller never sees a failure from this method.
     */
    public static void addListener(SdkInstance sdkInstance, StateListener listener) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        StateNotifier controller = getController(sdkInstance);
        try {
            controller.listeners.add(listener);
        } catch (Throwable th) {
            GlobalLogger.log(controller.sdkInstance.logger, 1, th, null, new ControllerLogMessage(2, controller), 4);
        }
    }

    /**
     * Looked up and, when missing, created under the map lock, so two racing callers do not both
     * create a CoreHandler.
     */
    public static CoreHandler getHandler(SdkInstance sdkInstance) {
        LinkedHashMap linkedHashMap = handlerCache;
        InstanceMeta instanceMeta = sdkInstance.instanceMeta;
        CoreHandler handler;
        synchronized (linkedHashMap) {
            handler = (CoreHandler) linkedHashMap.get(instanceMeta.instanceId);
            if (handler == null) {
                handler = new CoreHandler(sdkInstance);
                linkedHashMap.put(instanceMeta.instanceId, handler);
            }
        }
        return handler;
    }

    /**
     * Uses the same lock-and-create pattern as getHandler, but on controllerCache: the first call
     * for an instance id builds its StateNotifier, and later calls with that id find and return
     * it.
     */
    public static StateNotifier getController(SdkInstance sdkInstance) {
        LinkedHashMap linkedHashMap = controllerCache;
        InstanceMeta instanceMeta = sdkInstance.instanceMeta;
        StateNotifier controller;
        synchronized (linkedHashMap) {
            controller = (StateNotifier) linkedHashMap.get(instanceMeta.instanceId);
            if (controller == null) {
                controller = new StateNotifier(sdkInstance);
                linkedHashMap.put(instanceMeta.instanceId, controller);
            }
        }
        return controller;
    }

    /**
     * Logs on both the SDK logger and the controller's logger. LogoutPropertiesWriter, built with
     * 0 and the flag, then fills the bag. The bag must be filled before dispatch because the event
     * carries that same PropertyBag instance.
     */
    public static void notifyLogoutCompleted(SdkInstance sdkInstance, boolean flag) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        GlobalLogger.log(sdkInstance.logger, 0, null, null, LogoutLogMessage.LOGOUT_COMPLETED, 7);
        StateNotifier controller = getController(sdkInstance);
        GlobalLogger.log(controller.sdkInstance.logger, 0, null, null, new ControllerLogMessage(3, controller), 7);
        LogoutPropertiesWriter writer = new LogoutPropertiesWriter(0, flag);
        PropertyBag propertyBag = new PropertyBag();
        writer.invoke(propertyBag);
        controller.dispatch(new StateEvent(StateEventType.LOGOUT_COMPLETED, true, propertyBag));
    }

    /**
     * Mirror of notifyLogoutCompleted, except that the writer is built with 1 instead of 0 and the
     * event goes out as LOGOUT_STARTED with false as its second argument.
     */
    public static void notifyLogoutStarted(SdkInstance sdkInstance, boolean flag) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        GlobalLogger.log(sdkInstance.logger, 0, null, null, LogoutLogMessage.LOGOUT_STARTED, 7);
        StateNotifier controller = getController(sdkInstance);
        GlobalLogger.log(controller.sdkInstance.logger, 0, null, null, new ControllerLogMessage(4, controller), 7);
        LogoutPropertiesWriter writer = new LogoutPropertiesWriter(1, flag);
        PropertyBag propertyBag = new PropertyBag();
        writer.invoke(propertyBag);
        controller.dispatch(new StateEvent(StateEventType.LOGOUT_STARTED, false, propertyBag));
    }

    /**
     * Carries no data: no writer runs, and the event is dispatched with a new, empty PropertyBag.
     */
    public static void notifyUserDeleted(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        GlobalLogger.log(sdkInstance.logger, 0, null, null, LogoutLogMessage.USER_DELETED, 7);
        StateNotifier controller = getController(sdkInstance);
        GlobalLogger.log(controller.sdkInstance.logger, 0, null, null, new ControllerLogMessage(5, controller), 7);
        controller.dispatch(new StateEvent(StateEventType.USER_DELETED, false, new PropertyBag()));
    }

    /**
     * The identifiers map goes unchanged to both log suppliers and to MapPropertiesWriter (built
     * with 5), which fills the bag from it before USER_IDENTITY_SET is dispatched.
     */
    public static void notifyUserIdentitySet(SdkInstance sdkInstance, LinkedHashMap linkedHashMap) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new IdentitySetLogMessage(linkedHashMap, 0), 7);
        StateNotifier controller = getController(sdkInstance);
        GlobalLogger.log(controller.sdkInstance.logger, 0, null, null, new IdentitySetLogMessage(controller, linkedHashMap, 1), 7);
        MapPropertiesWriter writer = new MapPropertiesWriter(5, linkedHashMap);
        PropertyBag propertyBag = new PropertyBag();
        writer.invoke(propertyBag);
        controller.dispatch(new StateEvent(StateEventType.USER_IDENTITY_SET, true, propertyBag));
    }

    /**
     * Unlike the other notify methods, this one logs only through the controller's logger; the
     * response and the map reach the event through IdentityPropertiesWriter.
     */
    public static void notifyUserIdentityUpdated(SdkInstance sdkInstance, SerializationRequest userResponse, Map map) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        StateNotifier controller = getController(sdkInstance);
        GlobalLogger.log(controller.sdkInstance.logger, 0, null, null, new CompositeLogMessage(controller, userResponse, map, 12), 7);
        IdentityPropertiesWriter writer = new IdentityPropertiesWriter(userResponse, 0, map);
        PropertyBag propertyBag = new PropertyBag();
        writer.invoke(propertyBag);
        controller.dispatch(new StateEvent(StateEventType.USER_IDENTITY_UPDATED, true, propertyBag));
    }
}

/*
 * Wires push and in-app listeners into the SDK at startup. initialize() logs first. When
 * PushManager.b is non-null, it ensures the PushKitProvider singleton, stores a push kit auth
 * config on the app's SDK instance and registers a PushEventListener. When
 * PushModuleHolder.instance is non-null, it attaches an in-app listener, a nudge listener and an
 * in-app data listener to that instance's SdkRegistry state. It ends with setUpPushListeners(),
 * which registers token listeners and logs any failure instead of letting it escape.
 */
package app.plugin;

import identity.AppIdentifier;

import sdk.SdkInstanceManager;

import com.moengage.core.internal.push.PushManager;
import com.moengage.hms.pushkit.MoEPushKitHelper;

import app.dispatch.PushKitDispatcher;

import app.inapp4.SdkRegistry;

import app.support3.MessageUtils;

import measurement.SdkLogger;

import sdk.SdkInstance;

import pushkit.PushKitProvider;

import pushlisteners.PushKitAuthConfig;

import pushlisteners.PushTokenListener;

import pushlisteners.PushEventListener;

import pushevents.PushEventRegistry;

import inapplisteners.InAppListener;

import inapplisteners.InAppDataListener;

import logmessages.ConfigLogMessage;

import pushmodule.PushModuleHolder;

import pushtokens.PushTokenRegistry;

import app.inapp3.InAppController;

import moengage.richpush.util.RichPushUtils;

import plugin.base.PluginBaseHolder;

import app.card.FilterResult;

import logging.GlobalLogger;

import io.sentry.hints.i_2;

public abstract class MoEPluginSetup {
    public static void initialize() {

        GlobalLogger.log$default(PluginBaseHolder.getInfo(), 0, null, null, PluginEventMessage.configureBasePluginLog, 7);

        if (PushManager.b != null) {
            PushKitProvider pushKitProvider = PushKitProvider.instance;
            // The unlocked read skips the lock once the provider exists, and the second read under
            // the lock stops two threads from each creating a provider.
            if (pushKitProvider == null) {
                synchronized (PushKitProvider.class) {
                    pushKitProvider = PushKitProvider.instance;
                    if (pushKitProvider == null) {
                        pushKitProvider = new PushKitProvider(0);
                    }
                    PushKitProvider.instance = pushKitProvider;
                }
            }
            PushKitAuthConfig pushKitAuthConfig = new PushKitAuthConfig(new AppIdentifier("YOUR_APP_ID", 5));

            SdkInstance sdkInstance = SdkInstanceManager.getInstance("YOUR_APP_ID");
            // Without an SDK instance for the app id, the auth config is dropped and only a config
            // log message naming the provider is written.
            if (sdkInstance == null) {
                SdkLogger.log(0, null, null, new ConfigLogMessage(2, pushKitProvider), 7);
            } else {
                PushKitDispatcher.getState(sdkInstance).authConfig = pushKitAuthConfig;
            }

            // Make sure the push kit provider singleton exists before registering the listener
            if (PushKitProvider.instance == null) {
                synchronized (PushKitProvider.class) {
                    PushKitProvider current = PushKitProvider.instance;
                    PushKitProvider.instance = current == null ? new PushKitProvider(0) : current;
                }
            }

            PushEventListener pushEventListener = new PushEventListener();

            // The listener is appended, not replaced, so each run of initialize() adds one more
            // PushEventListener.
            PushEventRegistry.listeners.add(pushEventListener);
        }

        if (PushModuleHolder.instance != null) {

            RichPushUtils.getInAppController();
            InAppListener inAppListener = new InAppListener();

            // The same SdkInstance lookup is repeated before each of the three registrations, and
            // each registration is skipped on its own when the lookup returns null.
            SdkInstance sdkInstance = SdkInstanceManager.getInstance("YOUR_APP_ID");

            if (sdkInstance != null) {
                // This is a listener list, so calling initialize() twice registers a second
                // InAppListener; the nudge and data listeners below are single fields and are
                // simply replaced.
                SdkRegistry.getState(sdkInstance).listeners.add(inAppListener);
            }

            RichPushUtils.getInAppController();
            i_2 nudgeListener = new i_2(12);

            sdkInstance = SdkInstanceManager.getInstance("YOUR_APP_ID");
            if (sdkInstance != null) {
                SdkRegistry.getState(sdkInstance).nudgeListener = nudgeListener;
            }

            InAppController inAppController = RichPushUtils.getInAppController();
            InAppDataListener inAppDataListener = new InAppDataListener(new AppIdentifier("YOUR_APP_ID", 5));

            sdkInstance = SdkInstanceManager.getInstance("YOUR_APP_ID");
            if (sdkInstance != null) {
                ConfigLogMessage logMessage = new ConfigLogMessage(7, inAppController);

                GlobalLogger.log$default(sdkInstance.logger, 0, null, null, logMessage, 7);

                SdkRegistry.getState(sdkInstance).inAppDataListener = inAppDataListener;
            }
        }
        int filterValue = FilterResult.value;

        setUpPushListeners();
    }

    /**
     * Each branch depends only on its own PushManager check, so either, both or neither token
     * listener may be registered: PushTokenListener(1) goes to the push kit helper and
     * PushTokenListener(0) to PushTokenRegistry.
     */
    public static void setUpPushListeners() {
        try {
            if (PushManager.c()) {
                GlobalLogger.log$default(PluginBaseHolder.getInfo(), 0, null, null, PluginEventMessage.pushKitReceiverLog, 7);
                MoEPushKitHelper pushKitHelper = MoEPushKitHelper.Companion.getInstance();

                PushTokenListener pushTokenListener = new PushTokenListener(1);
                pushKitHelper.addTokenListener(pushTokenListener);
            }

            if (PushManager.b()) {
                MessageUtils.getFireBaseHelper();
                PushTokenRegistry.register(new PushTokenListener(0));
            }
        } catch (Throwable e) {
            GlobalLogger.log$default(PluginBaseHolder.getInfo(), 1, e, null, PluginEventMessage.pushEventListenersLog, 4);
        }

    }
}

/*
 * Supplies log messages for the plugin helper's tracking and identity calls: emitter setup, event
 * queueing, user deletion, device identifier tracking, self-handled in-app retrieval and user
 * identities. Each named constant is a shared zero-argument function, and the kind passed to its
 * constructor picks the string that invoke returns, so text is produced only when a logger calls
 * invoke. EventDispatcher passes QUEUE_OR_SEND_EVENT when it buffers an event because no emitter
 * is set.
 */
package app.plugin;

import text.LogMessageBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginHelperTrackingLog extends Lambda implements Function0 {
   /**
    * Kinds do not follow declaration order; for example AD_ID_TRACKING_DISABLED is 10 and
    * AD_ID_TRACKING_ENABLED is 9. Kinds 0 to 29 are all used, so a new constant needs kind 30 or
    * more and its own case, or it falls into default.
    */
   public static final PluginHelperTrackingLog AD_ID_TRACKING_DISABLED = new PluginHelperTrackingLog(0, 10);
   public static final PluginHelperTrackingLog AD_ID_TRACKING_ENABLED = new PluginHelperTrackingLog(0, 9);
   public static final PluginHelperTrackingLog ANDROID_ID_TRACKING_DISABLED = new PluginHelperTrackingLog(0, 8);
   public static final PluginHelperTrackingLog ANDROID_ID_TRACKING_ENABLED = new PluginHelperTrackingLog(0, 7);
   public static final PluginHelperTrackingLog DELETE_USER_DEBUG = new PluginHelperTrackingLog(0, 4);
   public static final PluginHelperTrackingLog DELETE_USER_EMPTY_PAYLOAD = new PluginHelperTrackingLog(0, 2);
   public static final PluginHelperTrackingLog DELETE_USER_FAILED = new PluginHelperTrackingLog(0, 3);
   public static final PluginHelperTrackingLog DEVICE_ID_TRACKING_DISABLED = new PluginHelperTrackingLog(0, 12);
   public static final PluginHelperTrackingLog DEVICE_ID_TRACKING_ENABLED = new PluginHelperTrackingLog(0, 11);
   public static final PluginHelperTrackingLog DEVICE_TRACKING_EMPTY_PAYLOAD = new PluginHelperTrackingLog(0, 5);
   public static final PluginHelperTrackingLog DEVICE_TRACKING_FAILED = new PluginHelperTrackingLog(0, 6);
   public static final PluginHelperTrackingLog DEVICE_TRACKING_STATUS = new PluginHelperTrackingLog(0, 13);
   public static final PluginHelperTrackingLog IDENTIFY_USER_DEBUG = new PluginHelperTrackingLog(0, 28);
   public static final PluginHelperTrackingLog IDENTIFY_USER_EMPTY_PAYLOAD = new PluginHelperTrackingLog(0, 26);
   public static final PluginHelperTrackingLog IDENTIFY_USER_FALLBACK = new PluginHelperTrackingLog(0, 29);
   public static final PluginHelperTrackingLog IDENTIFY_USER_STATUS = new PluginHelperTrackingLog(0, 27);
   public static final PluginHelperTrackingLog QUEUE_OR_SEND_EVENT = new PluginHelperTrackingLog(0, 1);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APPS_BLANK_PAYLOAD = new PluginHelperTrackingLog(0, 18);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APPS_FALLBACK = new PluginHelperTrackingLog(0, 21);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APPS_PROVIDE = new PluginHelperTrackingLog(0, 20);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APPS_STATUS = new PluginHelperTrackingLog(0, 19);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APP_BLANK_PAYLOAD = new PluginHelperTrackingLog(0, 14);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APP_FALLBACK = new PluginHelperTrackingLog(0, 17);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APP_PROVIDE = new PluginHelperTrackingLog(0, 16);
   public static final PluginHelperTrackingLog SELF_HANDLED_IN_APP_STATUS = new PluginHelperTrackingLog(0, 15);
   public static final PluginHelperTrackingLog SET_EVENT_EMITTER = new PluginHelperTrackingLog(0, 0);
   public static final PluginHelperTrackingLog USER_IDENTITIES_DEBUG = new PluginHelperTrackingLog(0, 23);
   public static final PluginHelperTrackingLog USER_IDENTITIES_NOTICE = new PluginHelperTrackingLog(0, 24);
   public static final PluginHelperTrackingLog USER_IDENTITIES_STATUS = new PluginHelperTrackingLog(0, 22);
   public static final PluginHelperTrackingLog USER_IDENTITIES_TRACE = new PluginHelperTrackingLog(0, 25);
   public final int kind;

   /**
    * Every constant passes arity 0 to match the no-argument invoke of Function0, and kind stays
    * fixed for the life of the instance.
    */
   public PluginHelperTrackingLog(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 28 have explicit cases. Kind 29, which is IDENTIFY_USER_FALLBACK, and any
      // unknown kind take the default identifyUser prefix.
      switch (this.kind) {
         case 0:
            // Unlike the other messages, this one has no class prefix, only the method name.
            return " setEventEmitter(): ";
         case 1:
            // This is the only message computed on each invoke rather than returned as a literal.
            // It passes a fresh StringBuilder, EventDispatcher.TAG and the queueOrSendEvent text
            // to LogMessageBuilder.build.
            return LogMessageBuilder.build(new StringBuilder(), EventDispatcher.TAG, " queueOrSendEvent(): Adding ");
         case 2:
            return "MoEPluginBase_4.3.0__PluginHelper deleteUser() : Payload is empty";
         // Kinds 3 and 4, which are DELETE_USER_FAILED and DELETE_USER_DEBUG, return identical
         // text.
         case 3:
            return "MoEPluginBase_4.3.0__PluginHelper deleteUser(): ";
         case 4:
            return "MoEPluginBase_4.3.0__PluginHelper deleteUser(): ";
         case 5:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTracking(): Payload is empty";
         case 6:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTracking(): ";
         // Kinds 7 to 12 come in enable/disable pairs for android-id, ad-id and device-id; odd
         // kinds enable and even kinds disable.
         case 7:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): enabling android-id tracking.";
         case 8:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): disabling android-id tracking.";
         case 9:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): enabling ad-id tracking.";
         case 10:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): disabling ad-id tracking.";
         case 11:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): enabling device-id tracking.";
         case 12:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTrackingStatusUpdate(): disabling device-id tracking.";
         // Kind 13 returns the same text as kind 6, so DEVICE_TRACKING_STATUS and
         // DEVICE_TRACKING_FAILED differ only in which instance is passed.
         case 13:
            return "MoEPluginBase_4.3.0__PluginHelper deviceIdentifierTracking(): ";
         // Kinds 14 to 17 serve getSelfHandledInApp and kinds 18 to 21 serve getSelfHandledInApps,
         // in the same order: blank payload, status, provide, fallback. Kinds 15 and 17 return
         // identical text, and so do 19 and 21.
         case 14:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApp(): Payload is blank.";
         case 15:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApp() : ";
         case 16:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApp() : Will try to provide self-handled in-app ";
         case 17:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApp() : ";
         case 18:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApps(): Payload is blank.";
         case 19:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApps() : ";
         case 20:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApps() : Will try to provide self-handled in-app ";
         case 21:
            return "MoEPluginBase_4.3.0__PluginHelper getSelfHandledInApps() : ";
         // All four getUserIdentities kinds, 22 to 25, return the same prefix, so the STATUS,
         // DEBUG, NOTICE and TRACE constants can be told apart only by instance.
         case 22:
            return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : ";
         case 23:
            return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : ";
         case 24:
            return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : ";
         case 25:
            return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : ";
         // Kinds 27, 28 and the default share one identifyUser prefix; only kind 26 states what
         // went wrong.
         case 26:
            return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : Identity payload empty.";
         case 27:
            return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : ";
         case 28:
            return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : ";
         default:
            return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : ";
      }
   }
}

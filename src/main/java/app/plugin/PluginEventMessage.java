/*
 * Holds log texts for the plugin helper and initializer as arity-0 Kotlin lambdas whose invoke()
 * returns the text chosen by messageId, so the string is produced only when invoke() is called.
 * The static block creates one shared instance for each id from 0 through 12, and callers such as
 * MoEPluginSetup pass these constants instead of allocating new ones.
 */
package app.plugin;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PluginEventMessage extends Lambda<Object> implements Function0<Object> {
   public static final PluginEventMessage eventFromStringEmptyPayload;
   public static final PluginEventMessage trackEventLog1;
   public static final PluginEventMessage trackEventLog2;
   public static final PluginEventMessage pushPermissionEmptyPayload;
   public static final PluginEventMessage pushPermissionLog1;
   public static final PluginEventMessage pushPermissionNegativeCount;
   public static final PluginEventMessage pushPermissionLog2;
   public static final PluginEventMessage configureBasePluginLog;
   public static final PluginEventMessage initializeStartLog;
   public static final PluginEventMessage initializeLog;
   public static final PluginEventMessage pushKitReceiverLog;
   public static final PluginEventMessage pushEventListenersLog;
   public static final PluginEventMessage bundleToJsonLog;
   /**
    * This id selects the case in invoke(); it is fixed at construction, so each instance always
    * yields the same text.
    */
   public final int messageId;

   @Override
   public Object invoke() {
      // Ids 1, 2, 4, 6, 7, 9 and 11 return bare method prefixes, while 0, 3, 5, 8 and 10 carry a
      // full sentence.
      switch(this.messageId) {
      case 0:
         return "MoEPluginBase_4.3.0__PluginHelper eventFromString() : Event payload is empty";
      case 1:
         return "MoEPluginBase_4.3.0__PluginHelper trackEvent() : ";
      case 2:
         return "MoEPluginBase_4.3.0__PluginHelper trackEvent() : ";
      case 3:
         return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : Payload is empty cannot process push permission count.";
      case 4:
         return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : ";
      case 5:
         return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : Count Cannot be less than 0";
      case 6:
         return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : ";
      case 7:
         return "MoEPluginBase_4.3.0_PluginInitializer configureBasePlugin() : ";
      case 8:
         return "MoEPluginBase_4.3.0_PluginInitializer initialize() : Initializing the SDK.";
      case 9:
         return "MoEPluginBase_4.3.0_PluginInitializer initialize()";
      case 10:
         return "MoEPluginBase_4.3.0_PluginInitializer setUpPushEventListeners() : Registering Push Kit Receiver.";
      case 11:
         return "MoEPluginBase_4.3.0_PluginInitializer setUpPushEventListeners() : ";
      // This branch is reached by bundleToJsonLog (id 12) and by any id outside 0 to 11.
      default:
         return "Utils bundleToJson() : ";
      }
   }

   /**
    * arity is passed through to Lambda; every instance in the static block passes 0, matching
    * Function0's no-argument invoke().
    */
   public PluginEventMessage(int arity, int messageId) {
      super(arity);
      this.messageId = messageId;
   }

   static {
      // Creation order mirrors the case order, so each field's name lines up with the text its id
      // selects; for example, pushKitReceiverLog is id 10, the Push Kit receiver line.
      eventFromStringEmptyPayload = new PluginEventMessage(0, 0);
      trackEventLog1 = new PluginEventMessage(0, 1);
      trackEventLog2 = new PluginEventMessage(0, 2);
      pushPermissionEmptyPayload = new PluginEventMessage(0, 3);
      pushPermissionLog1 = new PluginEventMessage(0, 4);
      pushPermissionNegativeCount = new PluginEventMessage(0, 5);
      pushPermissionLog2 = new PluginEventMessage(0, 6);
      configureBasePluginLog = new PluginEventMessage(0, 7);
      initializeStartLog = new PluginEventMessage(0, 8);
      initializeLog = new PluginEventMessage(0, 9);
      pushKitReceiverLog = new PluginEventMessage(0, 10);
      pushEventListenersLog = new PluginEventMessage(0, 11);
      bundleToJsonLog = new PluginEventMessage(0, 12);
   }
}

/*
 * Supplies log messages for the plugin helper's lifecycle calls: initialise, logout, opt-out, push
 * payload and token hand-off, permission responses, configuration changes and detaching. Each
 * named constant is a shared no-argument function, and its kind code selects one fixed string in
 * invoke. A logger can therefore be handed a constant and build the text only when it calls
 * invoke. The constants are listed by name rather than by kind, so the kind in each constructor
 * call is their only link to a case.
 */
package app.plugin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginHelperLifecycleLog extends Lambda implements Function0 {
   /**
    * Kinds do not follow declaration order; for example INITIALISE_FAILED is 2 while
    * INITIALISE_STATUS is 1. Kinds 0 to 29 are all taken, so a new constant needs kind 30 or above
    * and its own case, or it lands in default.
    */
   public static final PluginHelperLifecycleLog INITIALISE_EMPTY_PAYLOAD = new PluginHelperLifecycleLog(0, 0);
   public static final PluginHelperLifecycleLog INITIALISE_FAILED = new PluginHelperLifecycleLog(0, 2);
   public static final PluginHelperLifecycleLog INITIALISE_STATUS = new PluginHelperLifecycleLog(0, 1);
   public static final PluginHelperLifecycleLog LOGOUT_EMPTY_PAYLOAD = new PluginHelperLifecycleLog(0, 3);
   public static final PluginHelperLifecycleLog LOGOUT_STATUS = new PluginHelperLifecycleLog(0, 5);
   public static final PluginHelperLifecycleLog LOGOUT_WARNING = new PluginHelperLifecycleLog(0, 4);
   public static final PluginHelperLifecycleLog NAVIGATE_TO_SETTINGS = new PluginHelperLifecycleLog(0, 6);
   public static final PluginHelperLifecycleLog OPT_OUT_EMPTY_PAYLOAD = new PluginHelperLifecycleLog(0, 11);
   public static final PluginHelperLifecycleLog OPT_OUT_STATUS = new PluginHelperLifecycleLog(0, 13);
   public static final PluginHelperLifecycleLog OPT_OUT_WARNING = new PluginHelperLifecycleLog(0, 12);
   public static final PluginHelperLifecycleLog ON_CONFIGURATION_CHANGED = new PluginHelperLifecycleLog(0, 7);
   public static final PluginHelperLifecycleLog ON_CONFIGURATION_CHANGED_IN_APP_MISSING = new PluginHelperLifecycleLog(0, 8);
   public static final PluginHelperLifecycleLog ON_CONFIGURATION_CHANGED_STATUS = new PluginHelperLifecycleLog(0, 9);
   public static final PluginHelperLifecycleLog ON_FRAMEWORK_DETACHED = new PluginHelperLifecycleLog(0, 10);
   public static final PluginHelperLifecycleLog PASS_PUSH_DEBUG = new PluginHelperLifecycleLog(0, 19);
   public static final PluginHelperLifecycleLog PASS_PUSH_EMPTY_PUSH_PAYLOAD = new PluginHelperLifecycleLog(0, 17);
   public static final PluginHelperLifecycleLog PASS_PUSH_FAILED = new PluginHelperLifecycleLog(0, 18);
   public static final PluginHelperLifecycleLog PASS_PUSH_NOT_SUPPORTED = new PluginHelperLifecycleLog(0, 15);
   public static final PluginHelperLifecycleLog PASS_PUSH_PAYLOAD_EMPTY = new PluginHelperLifecycleLog(0, 14);
   public static final PluginHelperLifecycleLog PASS_PUSH_STATUS = new PluginHelperLifecycleLog(0, 16);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_DEBUG = new PluginHelperLifecycleLog(0, 25);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_EMPTY_PAYLOAD = new PluginHelperLifecycleLog(0, 20);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_EMPTY_TOKEN = new PluginHelperLifecycleLog(0, 23);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_FAILED = new PluginHelperLifecycleLog(0, 22);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_NOT_SUPPORTED = new PluginHelperLifecycleLog(0, 24);
   public static final PluginHelperLifecycleLog PASS_PUSH_TOKEN_STATUS = new PluginHelperLifecycleLog(0, 21);
   public static final PluginHelperLifecycleLog PERMISSION_RESPONSE_EMPTY_PAYLOAD = new PluginHelperLifecycleLog(0, 26);
   public static final PluginHelperLifecycleLog PERMISSION_RESPONSE_STATUS = new PluginHelperLifecycleLog(0, 27);
   public static final PluginHelperLifecycleLog PUSH_PERMISSION_RESPONSE_STATUS = new PluginHelperLifecycleLog(0, 28);
   public static final PluginHelperLifecycleLog REQUEST_PUSH_PERMISSION_STATUS = new PluginHelperLifecycleLog(0, 29);
   /**
    * The switch selector in invoke; it is set once in the constructor and never changes
    * afterwards.
    */
   public final int kind;

   /**
    * Every constant passes arity 0 to Lambda, which matches the zero-argument invoke of Function0.
    */
   public PluginHelperLifecycleLog(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 28 have explicit cases. Kind 29 and any other value, including negatives, fall
      // to default and yield the requestPushPermission prefix.
      switch (this.kind) {
         // Strings that end in a separator carry no detail of their own, while strings like this
         // one describe the whole condition.
         case 0:
            return "MoEPluginBase_4.3.0__PluginHelper initialise() Payload empty.";
         case 1:
            return "MoEPluginBase_4.3.0__PluginHelper initialise() : ";
         case 2:
            return "MoEPluginBase_4.3.0__PluginHelper initialise() ";
         case 3:
            return "MoEPluginBase_4.3.0__PluginHelper logout() Payload is empty";
         case 4:
            return "MoEPluginBase_4.3.0__PluginHelper logout(): ";
         case 5:
            return "MoEPluginBase_4.3.0__PluginHelper logout() : ";
         case 6:
            return "MoEPluginBase_4.3.0__PluginHelper navigateToSettings() : ";
         // Kinds 7 and 9 return identical text, so ON_CONFIGURATION_CHANGED and
         // ON_CONFIGURATION_CHANGED_STATUS print the same thing and only the instance used tells
         // them apart.
         case 7:
            return "MoEPluginBase_4.3.0__PluginHelper onConfigurationChanged() : ";
         case 8:
            return "MoEPluginBase_4.3.0__PluginHelper onConfigurationChanged() : InApp module not found.";
         case 9:
            return "MoEPluginBase_4.3.0__PluginHelper onConfigurationChanged() : ";
         case 10:
            return "MoEPluginBase_4.3.0__PluginHelper onFrameworkDetached() ";
         case 11:
            return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : Payload is empty cannot process opt-out.";
         // Kinds 12 and 13 return the same prefix, so OPT_OUT_WARNING and OPT_OUT_STATUS produce
         // identical log text.
         case 12:
            return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : ";
         case 13:
            return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : ";
         case 14:
            return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : Payload empty.";
         case 15:
            return "MoEPluginBase_4.3.0__PluginHelper passPusPayload() : Push Service not supported.";
         case 16:
            return "MoEPluginBase_4.3.0__PluginHelper passPusPayload() : ";
         case 17:
            return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : Push Payload is empty.";
         // Kinds 18 and 19, which are PASS_PUSH_FAILED and PASS_PUSH_DEBUG, share one string, and
         // so do kinds 21 and 22 below.
         case 18:
            return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : ";
         case 19:
            return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : ";
         case 20:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken() Payload is empty";
         case 21:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken() : ";
         case 22:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken() : ";
         // Kind 23 reports an empty token, which is separate from kind 20, which reports an empty
         // payload for the same call.
         case 23:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken(): token cannot be empty.";
         case 24:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken() : Push Service Not supported";
         case 25:
            return "MoEPluginBase_4.3.0__PluginHelper passPushToken(): ";
         case 26:
            return "MoEPluginBase_4.3.0__PluginHelper permissionResponse() : Payload is empty";
         case 27:
            return "MoEPluginBase_4.3.0__PluginHelper permissionResponse() : ";
         case 28:
            return "MoEPluginBase_4.3.0__PluginHelper pushPermissionResponse() : ";
         default:
            return "MoEPluginBase_4.3.0__PluginHelper requestPushPermission() : ";
      }
   }
}

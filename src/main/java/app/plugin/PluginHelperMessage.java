/*
 * Supplies log texts for the plugin helper's payload handlers as arity-0 Kotlin lambdas whose
 * invoke() switches on messageId to return one fixed string. The static block builds thirty shared
 * instances with ids 0 through 29, grouped by handler. A group is usually an empty-payload message
 * followed by one or two prefixes ending in a separator. Callers hand a constant rather than a
 * string, so the text is produced only when invoke() runs.
 */
package app.plugin;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PluginHelperMessage extends Lambda<Object> implements Function0<Object> {
   /**
    * The resetAppContext group uses ids 0 to 2: an empty-payload message, then two identical
    * prefixes.
    */
   public static final PluginHelperMessage resetAppContextEmptyPayload;
   public static final PluginHelperMessage resetAppContextLog1;
   public static final PluginHelperMessage resetAppContextLog2;
   /**
    * The selfHandledCallback group uses ids 3 to 6; primaryWidgetUnsupported (id 5) sits between
    * its two prefixes and reports a feature no longer supported rather than an empty payload.
    */
   public static final PluginHelperMessage selfHandledEmptyPayload;
   public static final PluginHelperMessage selfHandledLog1;
   public static final PluginHelperMessage primaryWidgetUnsupported;
   public static final PluginHelperMessage selfHandledLog2;
   /**
    * setAlias, setAppContext and setAppStatus each follow the same three-id shape of an
    * empty-payload message and then two identical prefixes, covering ids 7 to 15.
    */
   public static final PluginHelperMessage setAliasEmptyPayload;
   public static final PluginHelperMessage setAliasLog1;
   public static final PluginHelperMessage setAliasLog2;
   public static final PluginHelperMessage setAppContextEmptyPayload;
   public static final PluginHelperMessage setAppContextLog1;
   public static final PluginHelperMessage setAppContextLog2;
   public static final PluginHelperMessage setAppStatusEmptyPayload;
   public static final PluginHelperMessage setAppStatusLog1;
   public static final PluginHelperMessage setAppStatusLog2;
   /**
    * setUpNotificationChannels has just this one prefix, id 16, and no empty-payload message.
    */
   public static final PluginHelperMessage setUpNotificationChannelsLog;
   /**
    * setUserAttribute uses ids 17 to 19: the usual empty-payload message and two prefixes.
    */
   public static final PluginHelperMessage setUserAttributeEmptyPayload;
   public static final PluginHelperMessage setUserAttributeLog1;
   public static final PluginHelperMessage setUserAttributeLog2;
   /**
    * showInApp uses four ids, 20 to 23; it reports a blank rather than an empty payload and adds
    * showInAppTryLog (id 22) between its prefixes.
    */
   public static final PluginHelperMessage showInAppBlankPayload;
   public static final PluginHelperMessage showInAppLog1;
   public static final PluginHelperMessage showInAppTryLog;
   public static final PluginHelperMessage showInAppLog2;
   /**
    * showNudge uses ids 24 to 26; its prefixes are written with no space before the colon.
    */
   public static final PluginHelperMessage showNudgeEmptyPayload;
   public static final PluginHelperMessage showNudgeLog1;
   public static final PluginHelperMessage showNudgeLog2;
   /**
    * storeFeatureStatus uses ids 27 to 29; id 29 has no case of its own and is served by the
    * default branch.
    */
   public static final PluginHelperMessage storeFeatureStatusEmptyPayload;
   public static final PluginHelperMessage storeFeatureStatusLog1;
   public static final PluginHelperMessage storeFeatureStatusDefault;
   /**
    * This id chooses the text in invoke() and is set once in the constructor.
    */
   public final int messageId;

   @Override
   public Object invoke() {
      // This is a plain switch on the id, so adding a message needs a new case, a new constant and
      // a new id in the static block, all kept in step by hand.
      switch(this.messageId) {
      case 0:
         return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() Payload is empty.";
      case 1:
         return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() ";
      case 2:
         return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() ";
      case 3:
         return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : Self Handled payload empty.";
      case 4:
         return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : ";
      case 5:
         return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : Primary widget no longer supported";
      case 6:
         return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : ";
      case 7:
         return "MoEPluginBase_4.3.0__PluginHelper setAlias() : Alias payload is empty.";
      case 8:
         return "MoEPluginBase_4.3.0__PluginHelper setAlias() : ";
      case 9:
         return "MoEPluginBase_4.3.0__PluginHelper setAlias() : ";
      case 10:
         return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : Context payload is empty";
      case 11:
         return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : ";
      case 12:
         return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : ";
      case 13:
         return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : App Status payload is empty.";
      case 14:
         return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : ";
      case 15:
         return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : ";
      case 16:
         return "MoEPluginBase_4.3.0__PluginHelper setUpNotificationChannels() : ";
      case 17:
         return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : User attributes payload empty.";
      case 18:
         return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : ";
      case 19:
         return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : ";
      case 20:
         return "MoEPluginBase_4.3.0__PluginHelper showInApp(): Payload is blank.";
      case 21:
         return "MoEPluginBase_4.3.0__PluginHelper showInApp() : ";
      case 22:
         return "MoEPluginBase_4.3.0__PluginHelper showInApp() Will try to show in-app";
      case 23:
         return "MoEPluginBase_4.3.0__PluginHelper showInApp() : ";
      case 24:
         return "MoEPluginBase_4.3.0__PluginHelper showNudge() : Payload can't be empty";
      case 25:
         return "MoEPluginBase_4.3.0__PluginHelper showNudge(): ";
      case 26:
         return "MoEPluginBase_4.3.0__PluginHelper showNudge(): ";
      case 27:
         return "MoEPluginBase_4.3.0__PluginHelper storeFeatureStatus() : Payload empty";
      case 28:
         return "MoEPluginBase_4.3.0__PluginHelper storeFeatureStatus() : ";
      // This returns the same prefix as case 28, both for id 29 and for any unknown id, so a wrong
      // id still yields a storeFeatureStatus prefix rather than failing.
      default:
         return "MoEPluginBase_4.3.0__PluginHelper storeFeatureStatus() : ";
      }
   }

   /**
    * arity goes to Lambda; all instances here use 0, matching Function0's no-argument invoke().
    */
   public PluginHelperMessage(int arity, int messageId) {
      super(arity);
      this.messageId = messageId;
   }

   static {
      // Ids are assigned in declaration order; for example, showInAppTryLog is the 23rd instance
      // and so gets id 22.
      resetAppContextEmptyPayload = new PluginHelperMessage(0, 0);
      resetAppContextLog1 = new PluginHelperMessage(0, 1);
      resetAppContextLog2 = new PluginHelperMessage(0, 2);
      selfHandledEmptyPayload = new PluginHelperMessage(0, 3);
      selfHandledLog1 = new PluginHelperMessage(0, 4);
      primaryWidgetUnsupported = new PluginHelperMessage(0, 5);
      selfHandledLog2 = new PluginHelperMessage(0, 6);
      setAliasEmptyPayload = new PluginHelperMessage(0, 7);
      setAliasLog1 = new PluginHelperMessage(0, 8);
      setAliasLog2 = new PluginHelperMessage(0, 9);
      setAppContextEmptyPayload = new PluginHelperMessage(0, 10);
      setAppContextLog1 = new PluginHelperMessage(0, 11);
      setAppContextLog2 = new PluginHelperMessage(0, 12);
      setAppStatusEmptyPayload = new PluginHelperMessage(0, 13);
      setAppStatusLog1 = new PluginHelperMessage(0, 14);
      setAppStatusLog2 = new PluginHelperMessage(0, 15);
      setUpNotificationChannelsLog = new PluginHelperMessage(0, 16);
      setUserAttributeEmptyPayload = new PluginHelperMessage(0, 17);
      setUserAttributeLog1 = new PluginHelperMessage(0, 18);
      setUserAttributeLog2 = new PluginHelperMessage(0, 19);
      showInAppBlankPayload = new PluginHelperMessage(0, 20);
      showInAppLog1 = new PluginHelperMessage(0, 21);
      showInAppTryLog = new PluginHelperMessage(0, 22);
      showInAppLog2 = new PluginHelperMessage(0, 23);
      showNudgeEmptyPayload = new PluginHelperMessage(0, 24);
      showNudgeLog1 = new PluginHelperMessage(0, 25);
      showNudgeLog2 = new PluginHelperMessage(0, 26);
      storeFeatureStatusEmptyPayload = new PluginHelperMessage(0, 27);
      storeFeatureStatusLog1 = new PluginHelperMessage(0, 28);
      storeFeatureStatusDefault = new PluginHelperMessage(0, 29);
   }
}

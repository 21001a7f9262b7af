/*
 * A zero-argument function object whose invoke() chooses its behaviour from caseId and reads up to
 * three held values. Most cases build a log message text from the held values. Case 12, cases 15
 * and 16, cases 20 to 25 and the default case instead perform a side effect and return
 * kotlin.Unit.INSTANCE. Every field is final and set once by a constructor, so repeated invoke()
 * calls read the same values. The casts happen only inside invoke(), so a value of the wrong type
 * for its case fails there with ClassCastException, not at construction.
 */
package app.parser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.moengage.core.internal.data.reports.work.DataSyncWorker;
import com.moengage.pushbase.push.PushMessageListener;

import io.sentry.SentryReplayEvent;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;

public final class MessageSupplier extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
   // Selects which of the merged lambda bodies invoke() runs.
   public final int caseId;
   /**
    * Each case decides the meaning and type of this field. For example, case 12 passes it on as an
    * argument, and the default case casts it to Activity.
    */
   public final Object first;
   /**
    * Declared before second, and the first constructor also takes it before second. The last
    * constructor takes second before third, so argument order depends on which constructor is
    * called.
    */
   public final Object third;
   public final Object second;

   /**
    * Arguments arrive as first, third, second. Here second must be a String, even though the field
    * is typed Object.
    */
   public MessageSupplier(int caseId, Object first, Object third, String second) {
      // Arity 0 matches Function0: invoke() takes no arguments and reads only the fields.
      super(0);
      this.caseId = caseId;
      this.first = first;
      this.third = third;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Every branch, default included, assigns result before break, so result is definitely
      // assigned at the return.
      Object result;
      switch (this.caseId) {
         case 0: {
            StringBuilder message = new StringBuilder("Attempting to assign conflicting values '");
            message.append(this.first);
            message.append("' and '");
            message.append((String) this.second);
            message.append("' to field '");
            // The builder so far ends with the opening quote before the field text. It is passed
            // to S1.a_2.m with a value read from third through its D and c members and a closing
            // quote character, and that call's return value becomes the result.
            result = S1.a_2.m(message, ((Bc.o_2) ((A0.g_2) this.third).D).c, '\'');
            break;
         }
         case 1: {
            ((trigger.campaign.TriggerEvaluator) this.first).getClass();
            // The getClass() call on first does not affect the text. It only forces the cast, so a
            // null or mistyped first throws NullPointerException or ClassCastException before any
            // text is built. Later cases use the same pattern.
            StringBuilder message = new StringBuilder("TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : ");
            message.append((trigger.model.CampaignPath) this.second);
            message.append(", ");
            message.append((triggers.TriggerPoint) this.third);
            // StringBuilder.append(Object) uses toString() and writes "null" for a null value. For
            // example, a second printing as p and a null third give the prefix followed by "p,
            // null".
            result = message.toString();
            break;
         }
         case 2: {
            ((trigger.campaign.TriggerEvaluator) this.first).getClass();
            StringBuilder message = new StringBuilder("TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing ");
            message.append((String) this.second);
            message.append(", ");
            message.append((triggers.TriggerPoint) this.third);
            result = message.toString();
            break;
         }
         case 3: {
            ((f5.e_2) this.first).getClass();
            StringBuilder message = new StringBuilder("TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : filters = ");
            message.append((JSONArray) this.third);
            message.append(", filterOperator = ");
            // The filter list comes first and the operator text second, which is the reverse of
            // the field order used by case 1.
            message.append((String) this.second);
            result = message.toString();
            break;
         }
         case 4: {
            ((trigger.campaign.CampaignHandler) this.first).getClass();
            StringBuilder message = new StringBuilder("TriggerEvaluator_1.4.0_ModuleCacheManager addEventToPendingEvents() : module = ");
            message.append((trigger.model.CampaignModule) this.second);
            message.append(", event = ");
            message.append((sdk.Event) this.third);
            result = message.toString();
            break;
         }
         case 5: {
            ((trigger.campaign.CampaignHandler) this.first).getClass();
            StringBuilder message = new StringBuilder("TriggerEvaluator_1.4.0_ModuleCacheManager notifyCampaignEvaluationSuccess() : module = ");
            message.append((trigger.model.CampaignModule) this.second);
            message.append(", campaignIds = ");
            // The whole map is appended through Map.toString(), so large maps produce long
            // messages.
            message.append((Map) this.third);
            result = message.toString();
            break;
         }
         case 6: {
            // The builder is created before the cast check on first, but it is discarded if that
            // cast throws.
            StringBuilder message = new StringBuilder("ConditionEvaluator_ConditionEvaluator evaluate(): evaluation success? ");
            ((io.sentry.hints.i_2) this.first).getClass();
            // This prints true when the second value's D collection is empty, and otherwise prints
            // the third value's element. The || short-circuits, so the third value is not read when the
            // collection is empty.
            message.append(((Kc.e_2) this.second).D.size() == 0 || ((kotlin.jvm.internal.Ref.BooleanRef) this.third).element);
            result = message.toString();
            break;
         }
         case 7: {
            ((inapp.InAppStateHolder) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_InAppCache removeVisibleNonIntrusiveNudge() : currentActivity: ");
            message.append((String) this.second);
            message.append(", campaignId: ");
            message.append((String) this.third);
            result = message.toString();
            break;
         }
         case 8: {
            ((D2.t_2) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_InAppFileManager getVideo(): will try to fetch video from the url for campaignId: ");
            message.append((String) this.second);
            message.append(", url: ");
            message.append((String) this.third);
            result = message.toString();
            break;
         }
         case 9: {
            ((inapp.InAppRepository) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_InAppRepository processError() : Campaign id: ");
            message.append((String) this.second);
            message.append(", error response: ");
            message.append((String) this.third);
            result = message.toString();
            break;
         }
         case 10: {
            ((inapp.InAppLocalRepository) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_LocalRepositoryImpl writeStats(): saved : ");
            // The element of an ObjectRef is read when invoke() runs, not at construction, so the
            // text shows the value held at that moment.
            message.append(((kotlin.jvm.internal.Ref.ObjectRef) this.second).element);
            message.append(" , stats: ");
            message.append((A9.y_2) this.third);
            result = message.toString();
            break;
         }
         case 11: {
            ((app.inapp2.InAppCampaignHolder) this.third).getClass();
            // Built by the constructor that fixes caseId to 11, which stores its owner in third.
            // Only that owner is cast here; first is appended as is after " : ".
            StringBuilder message = new StringBuilder("Core_Properties processObjectAttribute() : Will process: ");
            message.append((String) this.second);
            message.append(" : ");
            message.append(this.first);
            result = message.toString();
            break;
         }
         // Calls e on the f member of second with the container and first. It returns Unit, not a
         // message.
         case 12:
            ((androidx.fragment.app.n_2) this.second).f.e((ViewGroup) this.third, this.first);
            result = kotlin.Unit.INSTANCE;
            break;
         case 13: {
            StringBuilder message = new StringBuilder();
            // There is no fixed prefix: the text starts with the K member of the worker held in
            // first.
            message.append(((DataSyncWorker) this.first).K);
            message.append(" doWork() : Sync Type: ");
            message.append((String) this.second);
            message.append(", Trigger Point: ");
            message.append((g8.e_2) this.third);
            result = message.toString();
            break;
         }
         case 14: {
            StringBuilder message = new StringBuilder("PushBase_8.4.0_MemoryCache getBitmapFromUrl(): Cache for image ");
            ((ha.h_2) this.first).getClass();
            message.append((String) this.second);
            message.append(" exists - ");
            // Appends the result of the null test, so a missing bitmap in third gives "... exists
            // - false".
            message.append((Bitmap) this.third != null);
            result = message.toString();
            break;
         }
         case 15: {
            // Cases 15 and 16 share this shape: get the d listener, check the arguments, then log
            // through the listener's own logger.
            PushMessageListener listener = ((ha.r_2) this.first).d;
            push.model.NotificationPayload payload = (push.model.NotificationPayload) this.third;
            listener.getClass();
            // checkNotNullParameter throws NullPointerException when the checked value is null, so
            // logging happens only when both the context and the payload are non-null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) this.second, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload.payload, "payload");
            // The constant arguments are passed through as they are. The message comes from a
            // ta.a_2 built from the listener with tag 4; case 16 uses tag 5.
            logging.GlobalLogger.log(listener.a.logger, 0, null, null, new ta.a_2(listener, 4), 7);
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 16: {
            PushMessageListener listener = ((ha.r_2) this.first).d;
            listener.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) this.second, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Bundle) this.third, "payload");
            logging.GlobalLogger.log(listener.a.logger, 0, null, null, new ta.a_2(listener, 5), 7);
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 17: {
            StringBuilder message = new StringBuilder("Core_UserAttributeHandler processUserUniqueId(): Existing Id: ");
            ((i8.f_2) this.first).getClass();
            message.append((String) this.second);
            message.append(", New Id: ");
            // Like case 0, the builder goes to S1.a_2.m, here with third and a trailing space
            // character, and that call's return value is the result.
            result = S1.a_2.m(message, (String) this.third, ' ');
            break;
         }
         case 18: {
            ((app.userattributes.UserIdentityHandler) this.first).getClass();
            StringBuilder message = new StringBuilder("Core_UserIdentityHandler onAliasTracked() : Current UID: ");
            message.append((String) this.second);
            message.append(", Alias: ");
            message.append((String) this.third);
            result = message.toString();
            break;
         }
         case 19: {
            ((N9.b_2) this.first).getClass();
            StringBuilder message = new StringBuilder("PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : dismiss notification: ");
            // Reads a nested member of third, so a null third or null addOnFeatures throws before
            // the tag is appended.
            message.append(((push.model.NotificationPayload) this.third).addOnFeatures.shouldDismissOnClick);
            message.append(", Notification Tag: ");
            message.append((String) this.second);
            result = message.toString();
            break;
         }
         case 20: {
            io.sentry.android.replay.y_2 oldConfig = (io.sentry.android.replay.y_2) this.first;
            io.sentry.android.replay.y_2 newConfig = (io.sentry.android.replay.y_2) this.second;
            // A null new configuration writes nothing, and the case still returns Unit.
            if (newConfig != null) {
               io.sentry.android.replay.capture.e_2 strategy = (io.sentry.android.replay.capture.e_2) this.third;
               // The i member of the strategy is read again before each of the four writes. Any
               // write is skipped if that read returns null, so only some of the keys may be
               // written.
               io.sentry.android.replay.k_2 cache = strategy.i;
               if (cache != null) {
                  // Each value is stored as text. Height comes from b, width from a, frame rate
                  // from e and bit rate from f.
                  cache.j("config.height", String.valueOf(newConfig.b));
               }

               io.sentry.android.replay.k_2 widthCache = strategy.i;
               if (widthCache != null) {
                  widthCache.j("config.width", String.valueOf(newConfig.a));
               }

               io.sentry.android.replay.k_2 frameRateCache = strategy.i;
               if (frameRateCache != null) {
                  frameRateCache.j("config.frame-rate", String.valueOf(newConfig.e));
               }

               io.sentry.android.replay.k_2 bitRateCache = strategy.i;
               if (bitRateCache != null) {
                  bitRateCache.j("config.bit-rate", String.valueOf(newConfig.f));
               }
            }

            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 21: {
            // Cases 21–25 silently drop the value when strategy.i is null, and still return
            // kotlin.Unit.INSTANCE.
            io.sentry.android.replay.k_2 cache = ((io.sentry.android.replay.capture.e_2) this.third).i;
            if (cache != null) {
               cache.j("replay.id", String.valueOf((io.sentry.protocol.SentryId) this.second));
            }
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 22: {
            io.sentry.android.replay.k_2 cache = ((io.sentry.android.replay.capture.e_2) this.third).i;
            if (cache != null) {
               // String.valueOf(Object) is the overload chosen, so a null Integer is stored as the
               // four-letter text "null", not as a missing value. Cases 21, 23 and 25 behave the
               // same.
               cache.j("segment.id", String.valueOf((Integer) this.second));
            }
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 23: {
            io.sentry.android.replay.k_2 cache = ((io.sentry.android.replay.capture.e_2) this.third).i;
            if (cache != null) {
               cache.j("replay.type", String.valueOf((SentryReplayEvent.ReplayType) this.second));
            }
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 24: {
            Date oldDate = (Date) this.first;
            io.sentry.android.replay.k_2 cache = ((io.sentry.android.replay.capture.e_2) this.third).i;
            if (cache != null) {
               Date newDate = (Date) this.second;
               String timestamp;
               // Unlike the other cache cases, a null date passes a real null to j rather than the
               // text "null".
               if (newDate != null) {
                  // V4.a_2.y turns the Date into the stored text.
                  timestamp = V4.a_2.y(newDate);
               } else {
                  timestamp = null;
               }

               cache.j("segment.timestamp", timestamp);
            }

            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 25: {
            io.sentry.android.replay.k_2 cache = ((io.sentry.android.replay.capture.e_2) this.third).i;
            if (cache != null) {
               cache.j("replay.screen-at-start", String.valueOf((String) this.second));
            }
            result = kotlin.Unit.INSTANCE;
            break;
         }
         case 26: {
            ((app.dispatch4.NotificationHandler) this.first).getClass();
            StringBuilder message = new StringBuilder("FCM_7.3.0_FcmController processToken() : Will try to process push token. Token:");
            // Nothing separates "Token:" from the token itself, so the two run together in the
            // output.
            message.append((String) this.second);
            message.append(" registered by: ");
            message.append((String) this.third);
            result = message.toString();
            break;
         }
         case 27: {
            ((f5.e_2) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_ActionHandler copyAction() : ");
            // The object in third is printed before the campaign id in second. Case 28 uses the
            // same layout.
            message.append((U9.a_2) this.third);
            message.append(", Campaign Id: ");
            message.append((String) this.second);
            result = message.toString();
            break;
         }
         case 28: {
            ((f5.e_2) this.first).getClass();
            StringBuilder message = new StringBuilder("InApp_8.8.1_ActionHandler trackUserAttribute() : ");
            message.append((B9.k_2) this.third);
            message.append(", Campaign Id: ");
            message.append((String) this.second);
            result = message.toString();
            break;
         }
         // Every caseId outside 0–28, negatives included, lands here. It casts first to Activity
         // and second to sdk.SdkInstance, so other data throws ClassCastException.
         default: {
            // Only third is cast before the call. The Activity and sdk.SdkInstance casts happen in
            // the argument list.
            C9.c_2 nudge = (C9.c_2) this.third;
            D2.f_2.s((Activity) this.first, (sdk.SdkInstance) this.second, nudge);
            result = kotlin.Unit.INSTANCE;
         }
      }

      return result;
   }

   /**
    * Fixes caseId to 11 and stores owner in third, which is the slot case 11 casts to
    * InAppCampaignHolder.
    */
   public MessageSupplier(app.inapp2.InAppCampaignHolder owner, String second, Object first) {
      super(0);
      this.caseId = 11;
      this.third = owner;
      this.second = second;
      this.first = first;
   }

   /**
    * Fixes caseId to 12 and puts the controller in second and the container in third, which is
    * where case 12 reads them.
    */
   public MessageSupplier(androidx.fragment.app.n_2 controller, ViewGroup container, Object first) {
      super(0);
      this.caseId = 12;
      this.second = controller;
      this.third = container;
      this.first = first;
   }

   /**
    * General form: any caseId, with arguments in first, second, third order.
    */
   public MessageSupplier(Object first, Object second, Object third, int caseId) {
      super(0);
      this.caseId = caseId;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

/*
 * Runs one of three background jobs chosen by kind. The fields are typed Object and cast inside
 * run, so the constructor arguments must match the kind. Kind 0 tracks a device attribute and
 * skips it when the stored copy already holds the same name and value, unless forced. Kind 1,
 * which the typed constructor selects, builds a notification payload from a Bundle, checks its
 * campaign id and test flag, and passes the campaign to CampaignHandler. Any other kind writes a
 * non-fatal session event through the owner's event store. Each push-related failure is caught and
 * logged, and the session branch has no catch.
 */
package app.tracking;

import app.core.repository.SdkRepository;

import app.meta.DataTrackingHandler;

import app.dispatch4.PushLogMessages;

import app.push.PushHandler;

import app.richpush.RichPushUtils;

import provider.SharedStorage;

import app.device.DeviceAttributeLogLambda;

import app.campaign.CampaignHandler;

import app.reports.NonFatalEventLogger;
import app.reports.SessionEventStore;

import app.crash.SessionEvent;

import app.session.SessionInfo;

import inapp.InAppBooleanLog;

import inapp.InAppLogFlagged;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.sentry.h1_2;

import org.json.JSONObject;

import logging.GlobalLogger;

import app.model.AttributeType;

import app.model.FilterOwner;

import sdk.SdkInstance;

import model.TrackedEvent;

import push.model.NotificationPayload;

import kotlin.text.StringsKt;

public final class EventTrackingTask
    implements Runnable {
  /**
   * The meaning depends on kind. For kind 0 these three fields are a DataTrackingHandler, a
   * Context and a FilterOwner; for kind 1 an SdkInstance, a Context and a Bundle; otherwise a
   * NonFatalEventLogger, a SessionEvent and a SessionInfo. Any other types fail with
   * ClassCastException in run.
   */
  public final Object owner;
  public final Object context;
  public final Object payload;
  /**
   * For kind 0 a true value bypasses the duplicate check. For kind 1 it works together with the
   * test flag to skip test campaigns. For the other kinds it is passed to persistEvent.
   */
  public final boolean forceSync;
  public final int kind;

  public EventTrackingTask(int kind, Object owner, Object context, Object payload, boolean forceSync) {
    this.kind = kind;
    this.owner = owner;
    this.context = context;
    this.payload = payload;
    this.forceSync = forceSync;
  }

  /**
   * Fixes kind at 1 and takes typed arguments, so the casts in the kind-1 branch hold.
   */
  public EventTrackingTask(Context ctx, SdkInstance sdkInstance, Bundle payload, boolean forceSync) {
    this.kind = 1;
    this.context = ctx;
    this.owner = sdkInstance;
    this.payload = payload;
    this.forceSync = forceSync;
  }

  @Override
  public final void run() {
    switch(this.kind) {
        case 0: {
            // track device attribute

            boolean sync = this.forceSync;
            DataTrackingHandler d = (DataTrackingHandler) this.owner;
            Context ctx1 = (Context) this.context;
            FilterOwner event = (FilterOwner) this.payload;

            PushHandler pushHandler =
                    (PushHandler) d.eventHandler;
            SdkInstance sdkInstance =
                    pushHandler.sdkInstance;

            String eventName = event.name;
            Object eventValue = event.value;

            try {
                GlobalLogger.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        new InAppLogFlagged(
                                3,
                                pushHandler,
                                event,
                                sync),
                        7);

                boolean canRequest =
                        RichPushUtils.shouldRequestPermission(
                                ctx1,
                                sdkInstance);
                // Returns with no log of its own when the permission check fails.
                if (!canRequest) return;

                AttributeType attrType = event.attributeType;
                // Attributes of any type other than DEVICE are ignored.
                if (attrType != AttributeType.DEVICE) return;

                // Only these boxed scalar types are accepted, so a value that is a JSONObject, a
                // Date or null ends the task silently.
                if (!(eventValue instanceof String
                        || eventValue instanceof Integer
                        || eventValue instanceof Long
                        || eventValue instanceof Double
                        || eventValue instanceof Float
                        || eventValue instanceof Boolean)) {
                    return;
                }

                String attributeValue =
                        eventValue.toString();

                h1_2 attribute =
                        new h1_2(
                                eventName,
                                attributeValue);

                SdkRepository repo =
                        SharedStorage.getRepository(ctx1, sdkInstance);

                h1_2 stored =
                        repo.getUserAttribute(eventName);

                // Skips the write when the call is not forced and the stored record has the same
                // name and the same string value. For example, a stored name "os" with "14" and an
                // incoming Integer 14 give "14" equals "14", so nothing is sent.
                if (!sync
                        && stored != null
                        && eventName.equals((String) stored.E)
                        && attributeValue.equals((String) stored.F)) {

                    GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            new DeviceAttributeLogLambda(pushHandler, 0),
                            7);

                } else {

                    GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            new DeviceAttributeLogLambda(pushHandler, 1),
                            7);

                    // The event keeps the original typed value, while the stored record keeps its
                    // string form.
                    JSONObject payload =
                            new JSONObject();

                    payload.put(
                            eventName,
                            eventValue);

                    TrackedEvent syncEvent =
                            new TrackedEvent(
                                    "EVENT_ACTION_DEVICE_ATTRIBUTE",
                                    payload);

                    // The event is written before the attribute is saved. If the write throws, the
                    // save does not run, and the next call sees the old value and sends the event
                    // again.
                    RichPushUtils.writeEvent(ctx1, syncEvent, sdkInstance);
                    repo.storage.saveDeviceAttribute(attribute);
                }

            } catch (Throwable t) {
                GlobalLogger.log(
                        sdkInstance.logger,
                        1,
                        t,
                        null,
                        new DeviceAttributeLogLambda(pushHandler, 2),
                        4);
            }

            return;
        }

        case 1: {
            // handle notification payload

            boolean isJson = this.forceSync;

            Context ctx = (Context) this.context;

            SdkInstance sdkInstance = (SdkInstance) this.owner;

            Bundle payloadBundle =
                    (Bundle) this.payload;

            NotificationPayload notificationPayload;
            try {
                GlobalLogger.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        new InAppBooleanLog(
                                isJson,
                                payloadBundle,
                                4),
                        7);

                // If building the payload throws, the task logs and stops, so a Bundle that cannot
                // be parsed goes no further.
                notificationPayload =
                        new PushHandler(
                                sdkInstance,
                                7)
                                .buildNotificationPayload(
                                        payloadBundle);

            } catch (Throwable t) {
                GlobalLogger.log(
                        sdkInstance.logger,
                        1,
                        t,
                        null,
                        PushLogMessages.PROCESSING_FAILED,
                        4);
                return;
            }

            String campaignId =
                    notificationPayload.campaignId;

            try {

                // A campaign id that is empty or only whitespace stops processing.
                if (StringsKt.isBlank(campaignId)) {
                    GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            PushLogMessages.BLANK_CAMPAIGN_ID,
                            7);
                    return;
                }

                boolean isTest =
                        notificationPayload.flags.isTest;

                // Test campaigns are skipped only when the flag passed in is also true; otherwise
                // they continue like any other campaign.
                if (isTest && isJson) {
                    GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            PushLogMessages.TEST_CAMPAIGN_SKIPPED,
                            7);
                    return;
                }

                CampaignHandler handler =
                        new CampaignHandler(ctx, sdkInstance);

                // handle is called only when canHandle returns true for this campaign id.
                boolean duplicate =
                        handler.canHandle(campaignId);

                if (duplicate) {
                    handler.handle(campaignId);
                }

            } catch (Throwable t) {
                GlobalLogger.log(
                        sdkInstance.logger,
                        1,
                        t,
                        null,
                        PushLogMessages.PROCESSING_FAILED,
                        4);
            }

            return;
        }

        default: {
            // log non-fatal event to persistence

            NonFatalEventLogger worker =
                    (NonFatalEventLogger) this.owner;

            // Level 3 is Android's DEBUG level, so the message is written only when debug logging
            // is enabled for that tag.
            if (Log.isLoggable(
                    "FirebaseCrashlytics",
                    3)) {
                Log.d(
                        "FirebaseCrashlytics",
                        "disk worker: log non-fatal event to persistence",
                        null);
            }

            SessionEvent dataResponse =
                    (SessionEvent) this.context;

            boolean awaitResult =
                    this.forceSync;

            SessionInfo payload =
                    (SessionInfo) this.payload;

            // The session's id is what is passed as the event-name argument to persistEvent.
            String eventName =
                    payload.id;

            ((SessionEventStore) worker.eventStore)
                    .persistEvent(
                            dataResponse,
                            eventName,
                            awaitResult);

            return;
        }
    }
  }
}

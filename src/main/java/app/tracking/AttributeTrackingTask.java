/*
 * Runs one of three user-attribute jobs chosen by kind, each on a UserAttributeHandler taken from
 * the owner's lazily created handler. Kind 0 passes the event straight to trackAttribute. Kind 1
 * treats the event value as a new unique id and runs a chain of checks, each of which may end the
 * task with a log. It then notifies the unique-id change handler and stores the new id. Any other
 * kind checks the value as a unique id and tracks it as a string. Context and event are fixed at
 * construction, so one instance describes one call.
 */
package app.tracking;

import kotlin.Lazy;

import android.content.Context;

import app.dispatch4.ActionLambda;

import app.meta.DataTrackingHandler;

import app.core.AttributeLogMessage;

import app.core.repository.SdkRepository;

import app.media.MediaHelper;

import app.richpush.RichPushUtils;

import app.attributes.UserAttributeHandler;
import app.attributes.UserAttributeLogLambda;

import java.util.Set;

import local.DataStorage;

import logging.GlobalLogger;

import app.model.FilterOwner;

import sdk.SdkInstance;

import provider.SharedStorage;

import entity.AttributeEntity;

public final class AttributeTrackingTask implements Runnable {
    /**
     * Chooses the branch in run: 0 tracks directly, 1 handles a unique-id alias, and any other
     * value tracks a validated unique id.
     */
    public final int kind;
    public final DataTrackingHandler owner;
    public final Context context;
    public final FilterOwner event;

    public AttributeTrackingTask(DataTrackingHandler instance, Context ctx, FilterOwner event, int kind) {
        this.kind = kind;
        this.owner = instance;
        this.context = ctx;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DataTrackingHandler ref = this.owner;
                Context ctx = this.context;
                FilterOwner event = this.event;
                ((UserAttributeHandler) ((Lazy) ref.userAttributeHandler).getValue()).trackAttribute(ctx, event);
                return;
            }

            case 1: {
                // track alias

                DataTrackingHandler ref = this.owner;
                Context ctx = this.context;
                FilterOwner event = this.event;
                UserAttributeHandler aliasTracking = (UserAttributeHandler) ((Lazy) ref.userAttributeHandler).getValue();
                SdkInstance sdkInstance = aliasTracking.sdkInstance;
                // This value is the proposed new unique id, and every check below is made against
                // it.
                Object aliasId = event.value;
                try {
                    GlobalLogger.log(
                            sdkInstance.logger,
                            4,
                            null,
                            new AttributeLogMessage(event, 1),
                            new UserAttributeLogLambda(1, aliasTracking),
                            2);

                    // When this check returns false the alias is dropped after a level-2 log, and
                    // nothing is read or written.
                    if (!RichPushUtils.shouldRequestPermission(
                            ctx, sdkInstance)) {
                        GlobalLogger.log(
                                sdkInstance.logger,
                                2,
                                null,
                                null,
                                new UserAttributeLogLambda(2, aliasTracking),
                                6);
                        return;
                    }

                    if (!UserAttributeHandler.isValidUniqueId(aliasId)) {
                        GlobalLogger.log(
                                sdkInstance.logger,
                                2,
                                null,
                                null,
                                new UserAttributeLogLambda(3, aliasTracking),
                                6);
                        return;
                    }

                    String attrName = event.name;
                    // The string form is used for the equality check, for the filter and for
                    // storage, so Integer 7 and String "7" are treated as the same id.
                    String valueString =
                            aliasId.toString();

                    long ts =
                            System.currentTimeMillis();

                    String aliasValueType =
                            RichPushUtils.getValueType(aliasId)
                                    .toString();

                    // Built before the checks so that the filter-rejection log below can receive
                    // it through ActionLambda, and it is only saved once every check has passed.
                    AttributeEntity holder =
                            new AttributeEntity(
                                    ts,
                                    attrName,
                                    valueString,
                                    aliasValueType);

                    SdkRepository repository =
                            SharedStorage.getRepository(ctx, sdkInstance);

                    DataStorage storage = repository.storage;

                    String currentUniqueId =
                            storage.getUniqueId();

                    // With no stored unique id there is nothing to replace, so the event goes
                    // through the plain attribute path and this branch writes nothing itself.
                    if (currentUniqueId == null) {
                        aliasTracking.trackAttribute(ctx, event);
                        return;
                    }

                    // Returns when the proposed id equals the stored one, so re-sending the
                    // current id causes no change notification and no write.
                    if (currentUniqueId.equals(valueString)) {
                        GlobalLogger.log(
                                sdkInstance.logger,
                                2,
                                null,
                                null,
                                new UserAttributeLogLambda(4, aliasTracking),
                                6);
                        return;
                    }

                    // A new MediaHelper is created on each call and checks the id against the
                    // configured uniqueIdFilters set, and a rejected id ends the task.
                    if (!new MediaHelper(9).isUniqueIdAllowed(
                            valueString,
                            (Set) sdkInstance.initConfig.trackingConfig.uniqueIdFilters)) {
                        GlobalLogger.log(
                                sdkInstance.logger,
                                2,
                                null,
                                null,
                                new ActionLambda(
                                        aliasTracking,
                                        2,
                                        holder),
                                6);
                        return;
                    }

                    // The change handler receives the old id and then the new one before the save,
                    // so if it throws the new id is never stored and the catch below logs the
                    // failure instead.
                    aliasTracking.uniqueIdChangeHandler.onUniqueIdChanged(
                            ctx,
                            currentUniqueId,
                            valueString);

                    storage.saveUniqueId(holder);
                } catch (Throwable t) {
                    // Every Throwable from the checks, notification or save is caught here and
                    // logged at level 1, so none of them reaches the thread running this task.
                    GlobalLogger.log(
                            sdkInstance.logger,
                            1,
                            t,
                            null,
                            new UserAttributeLogLambda(5, aliasTracking),
                            4);
                }
                return;
            }

            default: {
                DataTrackingHandler ref = this.owner;

                Context ctx = this.context;

                FilterOwner pushOrPopEvent = this.event;
                UserAttributeHandler value = (UserAttributeHandler) ((Lazy) ref.userAttributeHandler).getValue();

                SdkInstance sdkInstance = value.sdkInstance;

                GlobalLogger.log(
                        sdkInstance.logger,
                        4,
                        null,
                        new AttributeLogMessage(pushOrPopEvent, 2),
                        new UserAttributeLogLambda(6, value),
                        2);
                // Only this value is checked, and the event name and type are left to
                // trackAttribute.
                Object uniqueId = pushOrPopEvent.value;
                if (!UserAttributeHandler.isValidUniqueId(uniqueId)) {
                    GlobalLogger.log(
                            sdkInstance.logger,
                            2,
                            null,
                            null,
                            new UserAttributeLogLambda(7, value),
                            6);
                } else {
                    // A valid id is tracked with its value replaced by toString, so a Long 42 is
                    // passed on as "42".
                    value.trackAttribute(ctx, FilterOwner.withValue(pushOrPopEvent, uniqueId.toString()));
                }
                return;
            }
        }
    }
}

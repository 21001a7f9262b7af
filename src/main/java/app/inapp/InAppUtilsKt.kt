/*
 * Top-level helpers for the in-app and push code, each independent of the others except where
 * noted. Three push-token helpers (refreshPushToken, processPushToken, scheduleDelayedSync) walk
 * every instance from SdkInstanceManager and act only on those with FCM registration enabled.
 * scheduleDelayedSync is the one that keeps state between calls, in the shared scheduler field.
 * The remaining functions cover serializer lookups that fail instead of returning null,
 * coroutine-context element rules, and styled-attribute lookups that try a resource id before the
 * raw value. There are also small checks on fonts, input types, picker limits and card items.
 */
@file:JvmName("InAppUtilsKt")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.inapp

import flags.FeatureFlags
import colors.ColorResources
import encoding.TypeKey
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import keys.SerializerKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import scopes.PlusFold
import support.ExtensionVersions
import app.payload.NativeCampaignPayload
import styles.ContainerStyle
import serialization.SerializerErrors
import app.tasks2.TaskRunner
import app.session.SessionTerminationMeta
import app.support2.CardWidgetSpec
import cards.CardItems
import imagepicker.PickerOptions
import logging.GlobalLogger
import measurement.SdkLogger
import messages.PushTokenMessage
import sdk.SdkInstance
import nudge.CachedNudge
import storage.DatabaseWrapper
import storage.WrapperHolder
import tasks.Task
import threading.MainHandlerHolder

import app.dispatch.TaskDispatcher
import app.dispatch4.PushInstanceProvider
import pushtokens.PushTokenRegistry
import pushbase.LogMessages
import push.PushService
import sdk.SdkInstanceManager
import sync.SyncRunnable
import fetch.TokenFetchRunnable
import push.PushException
import push.TokenListener
import com.google.android.gms.tasks.TaskCompletionSource
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.widget.EditText
import com.google.android.gms.internal.auth.o_2
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.android.core.x_2
import io.sentry.flutter.b_2
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A null predicate fails at once with NullPointerException through the !! operator. A lookup that
 * finds no serializer is first reported through SerializerErrors with the target name and base
 * class. A NullPointerException follows if that report returns normally, so callers never receive
 * null.
 */
fun AbstractPolymorphicSerializer<Any>.findSerializerOrThrow(
    predicate: SerializerKey?,
    target: String?,
): kotlinx.serialization.DeserializationStrategy<Any> = findPolymorphicSerializerOrNull(predicate!!, target) ?: run {
    SerializerErrors.reportNotRegistered(target, baseClass)
    throw NullPointerException()
}

fun AbstractPolymorphicSerializer<Any>.findValueSerializerOrThrow(
    predicate: TypeKey?,
    value: Any,
): kotlinx.serialization.SerializationStrategy<Any> = findPolymorphicSerializerOrNull(predicate!!, value) ?: run {
    // The simple name is preferred in the report. For classes without one, such as anonymous
    // classes, the KClass string is used instead.
    val valueClass = value::class
    val baseClass = this.baseClass
    val name = valueClass.simpleName
    SerializerErrors.reportNotRegistered(name ?: valueClass.toString(), baseClass)
    throw NullPointerException()
}

/**
 * Always returns exactly three entries whose meaning depends on the type. A PushException gives
 * its code, its message and null. Any other throwable gives its toString, its simple class name,
 * and a line holding the cause and the full stack trace.
 */
fun getErrorDetails(throwable: Throwable): ArrayList<Any?> {
    val details = ArrayList<Any?>(3)
    if (throwable is PushException) {
        details.add(throwable.errorCode)
        details.add(throwable.message)
        details.add(null)
    } else {
        details.add(throwable.toString())
        details.add(throwable::class.java.simpleName)
        details.add("Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}")
    }
    return details
}

/**
 * Strips the 7-character prefix from tokens that start with "|ID|", notifies the token listeners
 * and hands the token to every instance with registration enabled.
 */
fun processPushToken(context: Context, pushToken: String) {
    val dispatcher = GlobalLogger.defaultLogger
    SdkLogger.print(0, null, null, PushTokenMessage(pushToken, 12), 7)
    var token = pushToken
    // Tokens without the prefix pass through unchanged.
    if (!token.isBlank() && token.startsWith("|ID|")) {
        token = token.substring(7)
    }
    val provider = PushService.FCM
    val listeners = PushTokenRegistry.listeners
    // Listeners are notified asynchronously on the main handler, so they may run after the
    // per-instance tasks below have been scheduled.
    MainHandlerHolder.handler.post(TaskRunner(listeners, token))
    // Instances with registration disabled are skipped and never see the token.
    for (instance in SdkInstanceManager.getAll().values as Collection<SdkInstance>) {
        if (instance.initConfig.push.fcm.isRegistrationEnabled) {
            val handler = PushInstanceProvider.getController(instance)
            val sdkInstance = handler.sdkInstance
            val task = TaskDispatcher(context, handler, token, "MoE", 8)
            sdkInstance.taskHandler.schedule(task)
        }
    }
}

fun refreshPushToken(
    context: Context
) {
    try {
        val dispatcher = GlobalLogger.defaultLogger
        SdkLogger.print(0, null, null, LogMessages.TOKEN_FETCH, 7)
        // The early return keeps the FCM fetch from starting when no instance would use its
        // result.
        val groupedValues = SdkInstanceManager.getAll().values as Collection<SdkInstance>
        val hasEnabledInstance = groupedValues.any { it.initConfig.push.fcm.isRegistrationEnabled }
        if (!hasEnabledInstance) return

        val messaging = FirebaseMessaging.c()
        val completion = TaskCompletionSource<String>()
        val fetch = TokenFetchRunnable(messaging, completion, 0)
        messaging.f.execute(fetch)
        // The listener is attached to the completion task, so it is reached whether the fetch
        // succeeds or fails.
        completion.task.addOnCompleteListener(TokenListener(context))
    } catch (throwable: Throwable) {
        val dispatcher = GlobalLogger.defaultLogger
        SdkLogger.print(1, throwable, null, LogMessages.TOKEN_FETCH_FAILED, 4)
    }
}

fun getContainerStyle(payload: NativeCampaignPayload): ContainerStyle {
    // A payload without a primary container is rejected here. A style of any other type fails the
    // cast with ClassCastException.
    val primaryWidget = payload.primaryContainer ?: throw IllegalStateException("no primary container found")
    return primaryWidget.style as ContainerStyle
}

fun hasInputType(text: EditText): Boolean {
    // An input type of 0 is InputType.TYPE_NULL, meaning the field takes no typed text.
    return text.getInputType() != 0
}

fun equalsNullable(self: Any?, other: Any?): Boolean {
    // Identity covers two nulls and the same object; otherwise the non-null receiver's equals
    // decides.
    return self === other || self != null && self == other
}

/**
 * Follows the single-element context rule: an element answers only its own key.
 */
fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key != key) null else element
}

fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    // Removing the element's own key leaves an empty context; any other key leaves the element
    // untouched.
    return if (element.key == key) EmptyCoroutineContext else element
}

fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // Adding an empty context returns the element itself. Otherwise each element of context is
    // folded onto the element as the starting value.
    return if (context !== EmptyCoroutineContext) context.fold(element, PlusFold(1)) as CoroutineContext else element
}

fun createSessionTerminationTask(
    applicationContext: Context?,
    sdkInstance: SdkInstance,
    triggerPoint: SessionTerminationMeta?
): Task {
    // The task is only built here, and the caller must hand it to a task handler for it to run.
    return Task(
        "TEST_IN_APP_SESSION_TERMINATION_TASK",
        true,
        b_2(sdkInstance, applicationContext, triggerPoint, 6)
    )
}

fun hashLong(value: Long): Int {
    // Mixes the high 32 bits into the low ones before truncating. For example, 4294967297 (2^32+1)
    // gives (2^32+1) xor 1 = 2^32, which truncates to 0.
    return (value xor (value ushr 32)).toInt()
}

fun getDatabaseWrapper(
    refHolder: WrapperHolder,
    sqLiteDatabase: SQLiteDatabase
): DatabaseWrapper {
    // The holder caches one wrapper. It is reused while it wraps an equal database and replaced,
    // and stored back, when there is none or the database differs.
    var wrapper = refHolder.wrapper
    if (wrapper == null || wrapper.database != sqLiteDatabase) {
        wrapper = DatabaseWrapper(sqLiteDatabase)
        refHolder.wrapper = wrapper
    }
    return wrapper
}

fun isLargeFontScale(context: Context): Boolean {
    // The threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3f
}

fun checkArgument(value: Any?, message: String?) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Shared single-thread scheduler, created on first use and created again if it was shut down.
 */
var scheduler: ScheduledExecutorService? = null

/**
 * Schedules a sync after the largest retry interval of all instances; instances without
 * registration count as 20 seconds.
 */
fun scheduleDelayedSync(context: Context) {
    if (!FeatureFlags.isEnabled) return

    val dispatcher = GlobalLogger.defaultLogger
    SdkLogger.print(0, null, null, LogMessages.TOKEN_FETCH_SCHEDULED, 7)
    if (scheduler == null || scheduler!!.isShutdown) {
        scheduler = Executors.newScheduledThreadPool(1)
    }
    val task = SyncRunnable(context, 4)
    val executor = scheduler

    if (executor != null) {
        // Starts at 0, so with no instances the sync runs immediately. For example, one enabled
        // instance with a retry interval of 10 and one disabled instance give max(10, 20) = 20
        // seconds.
        var delaySeconds = 0L
        for (instance in SdkInstanceManager.getAll().values as Collection<SdkInstance>) {
            val pushConfig = instance.initConfig.push
            delaySeconds = Math.max(delaySeconds, if (pushConfig.fcm.isRegistrationEnabled) pushConfig.tokenRetryInterval else 20L)
        }
        executor.schedule(task, delaySeconds, TimeUnit.SECONDS)
    }
}

fun countActiveItems(cardItems: CardItems): CardWidgetSpec {
    // One timestamp is taken up front so every item is judged against the same instant.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val total = cardItems.items.size
    var active = 0
    for (index in 0 until total) {
        if (cardItems.isActive(index, elapsedRealtime)) {
            active++
        }
    }
    return CardWidgetSpec(1, 0, total, active, 1)
}

@Throws(IOException::class)
fun readAll(reader: BufferedReader): String {
    val stringWriter = StringWriter()
    // Reads in 8192-char chunks until read returns -1 at end of stream. The reader is left open
    // for the caller to close.
    val buffer = CharArray(8192)
    var readCount: Int = reader.read(buffer)
    while (readCount >= 0) {
        stringWriter.write(buffer, 0, readCount)
        readCount = reader.read(buffer)
    }
    val result = stringWriter.toString()

    return result
}

fun reRenderOnOrientationChange(activity: Activity?, sdkInstance: SdkInstance, inAppConfigMeta: CachedNudge) {
    // Unlike the session-termination helper, this task is run at once through execute rather than
    // returned.
    val task = Task(
        "RE_RENDER_INAPP_ON_ORIENTATION_CHANGE",
        false,
        b_2(activity, sdkInstance, inAppConfigMeta, 5)
    )
    sdkInstance.taskHandler.execute(task)
}

/**
 * Returns the requested item count capped at the system photo picker limit, which is only
 * queried where the platform provides it.
 */
fun getMaxPickImages(options: PickerOptions): Int {
    val maxItems: Long? = options.maxItems
    val sdkInt = Build.VERSION.SDK_INT
    // The platform limit is queried only on API 33+, or on API 30+ with extension version 2 or
    // higher. Elsewhere the cap is Int.MAX_VALUE, so only maxItems limits the count.
    var pickImagesMaxLimit: Int = if (sdkInt >= 33 || sdkInt >= 30 && ExtensionVersions.current() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    } else {
        Int.MAX_VALUE
    }
    // A requested count is applied only when it is below the cap, e.g. maxItems 5 with a cap of
    // 100 gives 5. A null or larger request keeps the cap.
    if (maxItems != null && maxItems < pickImagesMaxLimit) {
        val longValue: Long = maxItems
        pickImagesMaxLimit = longValue.toInt()
        // The round-trip check throws when the Long did not fit in an Int.
        if (longValue != pickImagesMaxLimit.toLong()) {
            throw ArithmeticException()
        }
    }
    return pickImagesMaxLimit
}

fun getColorStateListFromArray(
    context: Context,
    array: TypedArray,
    index: Int,
): ColorStateList? {
    // A resource id is tried first through ColorResources. The array's own value is used when the
    // attribute has no value, holds no resource id (id 0, such as a literal color), or the lookup
    // returns null.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateListFromResource = ColorResources.getColorStateList(context, resourceId)
            if (colorStateListFromResource != null) {
                return colorStateListFromResource
            }
        }
    }
    return array.getColorStateList(index)
}

fun getColorStateListFromWrapper(context: Context, wrapper: x_2, index: Int): ColorStateList? {
    // Same order as getColorStateListFromArray, reading the wrapper's typed array. The fallback is
    // the wrapper's own lookup rather than the array.
    val typedArray = wrapper.E as TypedArray

    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateListFromResource = ColorResources.getColorStateList(context, resourceId)
            if (colorStateListFromResource != null) {
                return colorStateListFromResource
            }
        }
    }

    return wrapper.c(index)
}

fun getDrawableFromArray(
    context: Context,
    array: TypedArray,
    index: Int,
): Drawable? {
    // Same resource-first order as the color helpers, falling back to the array's own drawable.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawableFromResource = o_2.h(context, resourceId)
            if (drawableFromResource != null) {
                return drawableFromResource
            }
        }
    }
    return array.getDrawable(index)
}

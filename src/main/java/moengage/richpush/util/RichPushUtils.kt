/*
 * Bundles the static helpers behind the rich-push timer notifications and several other features:
 * data-tracking opt-in and opt-out, JSON and value conversion, text-view metrics and padding,
 * action-mode callback wrapping, and session-replay view-node building with masking. The central
 * path is scheduleRichPushTimer. It arms an expiry alarm and a progress-update alarm on
 * MoERichPushReceiver, then stores the campaign in PUSH_REPOST_CAMPAIGNS. cancelRichPushAlarms
 * later rebuilds the same broadcast PendingIntents from the ids kept in the notification extras.
 * Shared state lives only in the lazily created singletons and the SDK storage these helpers
 * reach, not in this object.
 */
package moengage.richpush.util

import android.app.AlarmManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import broadcast.ReceiverNotFoundException

import cache.InstanceCache

import checks.ValueChecks

import cipher.CipherAlgorithm

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.r1_2
import com.moengage.richnotification.internal.MoERichPushReceiver

import compat.TextCompatApi

import compliance.DataTrackingHandler

import app.configmodel.EncryptionConfig
import config.SecurityConfig

import provider.SharedStorage
import sdk.SdkInstanceManager

import core.security.CryptoUtils

import dbhelper.DatabaseHelper

import errors.StatusErrors

import eventmapping.EventMapping
import eventmapping.MappingEventType
import eventmapping.MappingMethod
import eventmapping.MappingParameter
import eventmapping.PathElement

import io.sentry.SentryOptions

import java.io.File
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import json.BundleJson

import kotlin.math.abs

import local.LocalStore

import logging.GlobalLogger
import logging.LogAdapter

import measurement.SdkLogger

import notification.NotificationMetaData

import numbers.DecimalSymbols

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.sadhguru.miracleofmind.R

import kotlin.Pair

import pending.PendingIntentFactory

import prefs.PreferenceCompat

import push.PushInstanceProvider
import push.PushSingleton

import registry.InstanceRegistry

import sdk.ComplianceType
import sdk.SdkInstance

import security.SecureStorageHandler

import app.config.ConfigHolder

import storage.EncryptionContext

import com.google.android.gms.tasks.TaskCompletionSource

import template.Template
import template.TimerProperties
import template.TimerTemplate

import textmetrics.TextParams

import timing.RequestDispatcher
import timing.TimeSpan

import tracking.DataTrackingUtils

import views.CompatTextView

import widget.ActionModeCallbackWrapper

object RichPushUtils {
    /**
     * Maps an r1_2 tree onto n_2 values: a null input gives n_2.j, and the other shapes are chosen
     * by value.v(). The branch with a list recurses into each child, so nesting depth is bounded
     * only by the input.
     */
    @JvmStatic
    fun convertEntityToValue(value: r1_2?): n_2 {
        return if (value == null) {
            n_2.j
        } else when(value.v() - 1) {
            1 -> {
                // Only when value.u() is false does this branch return the shared n_2.q instead of
                // wrapping value.p().
                if (value.u()) com.google.android.gms.internal.measurement.q_2(value.p()) else n_2.q
            }
            2 -> {
                if (value.t()) com.google.android.gms.internal.measurement.g_2(value.n())
                else com.google.android.gms.internal.measurement.g_2(null)
            }
            3 -> {
                if (value.s()) com.google.android.gms.internal.measurement.e_2(value.r())
                else com.google.android.gms.internal.measurement.e_2(null)
            }
            4 -> {
                val q = value.q()
                val map = ArrayList<n_2>()
                // Children are converted in order with the same rules. A single unknown child type
                // makes the whole conversion throw.
                for(e in q) {
                    map.add(convertEntityToValue(e))
                }
                val o = value.o()
                com.google.android.gms.internal.measurement.o_2(o, map)
            }
            else -> {
                // Reached for every shifted v() outside 1..4, so callers must be ready for
                // IllegalArgumentException on unrecognised entities.
                throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }
    }

    // Renders every argument leniently and fills them into the fixed null-reference message
    @JvmStatic
    fun formatNullReferenceMessage(vararg args: Any?): String {
        // The vararg array is treated as mutable so that each slot can be overwritten with its
        // string form before the message is assembled.
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (i in values.indices) {
            val arg = values[i]
            // A null argument becomes the text "null" rather than throwing.
            values[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // When toString itself throws, the argument is described by class name plus
                    // hexadecimal identity hash. The exception is logged at WARNING and rendered
                    // inline as "<ClassName@hash threw ExceptionClass>", so formatting never
                    // fails.
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
        // The template holds no %s, so the loop below breaks on its first pass. Every argument
        // therefore ends up in the bracket list: args ("a", null) yield "expected a non-null
        // reference [a, null]".
        val messageTemplate = "expected a non-null reference"
        // The capacity is only a size guess of 16 characters per argument plus the template; the
        // builder grows if it is exceeded.
        val builder = StringBuilder(values.size * 16 + messageTemplate.length)
        var templateStart = 0
        var argIndex = 0
        while (argIndex < values.size) {
            val placeholderStart = messageTemplate.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(messageTemplate, templateStart, placeholderStart)
            builder.append(values[argIndex])
            // Skips past the two characters of %s so the next search starts after the consumed
            // placeholder.
            templateStart = placeholderStart + 2
            argIndex++
        }
        builder.append(messageTemplate, templateStart, messageTemplate.length)
        // Arguments without a placeholder are appended in square brackets
        if (argIndex < values.size) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (i in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[i])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Converts plain Kotlin/JSON-like values into n_2 values. A null gives n_2.k; strings, numbers
     * and booleans map one to one; lists and maps are converted recursively.
     */
    @JvmStatic
    fun convertObjectToValue(element: Any?): n_2 {
        if(element == null) return n_2.k
        // Int and Long are widened to Double, so 3 and 3L both become the same numeric value.
        // Float, Short, arrays and Sets match no branch and throw IllegalArgumentException.
        return when(element) {
            is String -> com.google.android.gms.internal.measurement.q_2(element)
            is Double -> com.google.android.gms.internal.measurement.g_2(element)
            is Long -> com.google.android.gms.internal.measurement.g_2(element.toDouble())
            is Int -> com.google.android.gms.internal.measurement.g_2(element.toDouble())
            is Boolean -> com.google.android.gms.internal.measurement.e_2(element)
            is List<*> -> {
                val arrList = com.google.android.gms.internal.measurement.d_2()
                element.forEach {
                    val value = convertObjectToValue(it)
                    arrList.t(arrList.n(), value)
                }
                arrList
            }
            is Map<*, *> -> {
                val mapValue = k_2()
                // Each value is converted before its key is checked. An entry with a null key but
                // an unsupported value still throws, even though that entry would be dropped.
                element.keys.forEach {
                    val value = convertObjectToValue(element[it])
                    // Entries whose key is null are skipped. Non-string keys are stored under
                    // their toString() form, so keys 1 and "1" collide and the later one wins.
                    it?.apply {
                        val key = when(it) {
                            is String -> it
                            else -> it.toString()
                        }
                        mapValue.h(key, value)
                    }
                }
                mapValue
            }
            else -> throw IllegalArgumentException("Invalid value type")
        }
    }

    @JvmStatic
    fun isDebugLoggingEnabled(sdkInstance: SdkInstance): Boolean {
        val loggerEnabled = sdkInstance.initConfig.securityConfig.encryptionConfig.enabled
        sdkInstance.logger.log(
            message = { "RichPushUtils isDebugLoggingEnabled() : Logger Enabled: $loggerEnabled" },
        )
        return loggerEnabled
    }

    @JvmStatic
    fun getPreferences(
        context: Context,
        sharedPrefName: String
    ): SharedPreferences {
        return context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
    }

    /**
     * Builds the text-measurement parameters a CompatTextView currently lays out with. On API 28
     * and above it delegates to TextCompatApi. Below that it copies the paint and derives
     * direction, break strategy and hyphenation frequency by hand.
     */
    @JvmStatic
    fun getTextMetricsParams(textView: CompatTextView): TextParams {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.P) {
            return TextParams(TextCompatApi.createParams(textView))
        }
        // TextPaint(Paint) copies the paint, so later changes to the view's paint do not alter the
        // returned parameters.
        val paint = TextPaint(textView.paint)
        var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = textView.breakStrategy
        val hyphenationFrequency = textView.hyphenationFrequency
        // Password fields are always measured left-to-right, whatever the view's direction
        // settings say.
        if (textView.transformationMethod is PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR
        } else if (sdkInt >= Build.VERSION_CODES.P && (textView.inputType and 0xf) == 3) {
            // Phone input follows the direction of the locale's digits
            val directionality = Character.getDirectionality(
                TextCompatApi.getDigitStrings(DecimalSymbols.forLocale(textView.textLocale))[0].codePointAt(0)
            )
            heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            // isRtl matters only when textDirection matches none of the listed constants. A
            // right-to-left layout then switches the default to FIRSTSTRONG_RTL.
            val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            when (textView.textDirection) {
                View.TEXT_DIRECTION_ANY_RTL -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                View.TEXT_DIRECTION_LTR -> heuristic = TextDirectionHeuristics.LTR
                View.TEXT_DIRECTION_RTL -> heuristic = TextDirectionHeuristics.RTL
                View.TEXT_DIRECTION_LOCALE -> heuristic = TextDirectionHeuristics.LOCALE
                // FIRST_STRONG_LTR keeps the FIRSTSTRONG_LTR default assigned above.
                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (isRtl) {
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
        return TextParams(paint, heuristic, breakStrategy, hyphenationFrequency)
    }

    /**
     * Sends a separate explicit copy of the intent to the package of each broadcast receiver that
     * resolves it. If nothing resolves, it throws ReceiverNotFoundException instead of silently
     * doing nothing.
     */
    @JvmStatic
    @Throws(ReceiverNotFoundException::class)
    fun broadcastToReceivers(
        context: Context,
        intent: Intent
    ) {
       val receivers: List<ResolveInfo> =
            context.packageManager.queryBroadcastReceivers(intent, 0) ?: emptyList()
        if (receivers.isEmpty()) {
            throw ReceiverNotFoundException(
                "unable to resolve intent: " + intent.toString()
            )
        }
        for (resolveInfo in receivers) {
            // Copying per receiver keeps setPackage from altering the caller's intent and limits
            // each broadcast to exactly one package.
            val launch = Intent(intent)
            if (resolveInfo != null) {
                launch.setPackage(resolveInfo.activityInfo.packageName)
                context.sendBroadcast(launch)
            }
        }
    }

    /**
     * Builds an EventMapping from its JSON form. event_name, method, event_type, app_version and
     * path are required, and a missing one raises JSONException. path_type, parameters,
     * component_id and activity_name are optional.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseEventMapping(obj: JSONObject): EventMapping {
        val eventName = obj.getString("event_name")
        // The name is upper-cased with Locale.ENGLISH so device locales cannot change letters.
        // valueOf throws IllegalArgumentException for a name that is not a constant.
        val method = MappingMethod.valueOf(obj.getString("method").uppercase(Locale.ENGLISH))
        val eventTypeVal = MappingEventType.valueOf(obj.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion = obj.getString("app_version")
        val path: JSONArray = obj.getJSONArray("path")
        val parsedPath = ArrayList<PathElement>()
        val pathSize: Int = path.length()
        if (pathSize > 0) {
            var i = 0
            // The do-while is guarded by the size check above, so an empty path array yields an
            // empty list. Each element must be an object, or getJSONObject throws.
            do {
                val element = path.getJSONObject(i++)
                val pathElement = PathElement(element)
                parsedPath.add(pathElement)
            } while (i < pathSize)
        }
        // A missing path_type is read as "absolute".
        val pathType = obj.optString("path_type", "absolute")
        val parameters: JSONArray? = obj.optJSONArray("parameters")
        val parsedParameters = ArrayList<MappingParameter>()
        if (parameters != null) {
            val parameterSize = parameters.length()
            if (parameterSize > 0) {
                var i = 0
                do {
                    val element: JSONObject = parameters.getJSONObject(i++)
                    val obParameters: MappingParameter = MappingParameter(element)
                    parsedParameters.add(obParameters)
                } while (i < parameterSize)
            }
        }
        // optString returns an empty string, not null, when these keys are absent.
        val componentId: String = obj.optString("component_id")
        val activityName: String = obj.optString("activity_name")
        return EventMapping(
            eventName,
            method,
            eventTypeVal,
            appVersion,
            parsedPath,
            parsedParameters,
            componentId,
            pathType,
            activityName
        )
    }

    /**
     * Sets the distance from the top of the view to the first baseline. On API 28 and above
     * TextCompatApi does it. Below that, the top padding is derived from the font metrics.
     */
    @JvmStatic
    fun setTextTopPadding(textView: TextView, padding: Int) {
        ValueChecks.requireValid(padding)
        if(Build.VERSION.SDK_INT >= 28) {
            TextCompatApi.setTopPadding(textView, padding)
            return
        }
        val metrics = textView.paint.fontMetricsInt
        // The font's top extent is used when font padding is included, otherwise its ascent; both
        // are zero or negative.
        val oldTop = when(textView.includeFontPadding) {
            true -> metrics.top
            false -> metrics.ascent
        }

        // With ascent -15 and padding 40 the top padding becomes 25. A padding of 10, not above
        // 15, leaves the view unchanged.
        if(padding > abs(oldTop)) {
            textView.setPadding(
                textView.paddingLeft,
                oldTop + padding,
                textView.paddingRight,
                textView.paddingBottom
            )
        }
    }

    /**
     * Sets the distance from the last baseline to the bottom of the view by subtracting the font's
     * descent, or its bottom extent when font padding is included, from the requested padding.
     */
    @JvmStatic
    fun setTextBottomPadding(textView: TextView, padding: Int) {
        ValueChecks.requireValid(padding)
        val metrics = textView.paint.fontMetricsInt
        val oldBottom = when(textView.includeFontPadding) {
            true -> metrics.bottom
            false -> metrics.descent
        }
        // With descent 6 and padding 20 the bottom padding becomes 14. A padding of 5, not above
        // 6, leaves the view unchanged.
        if(padding > abs(oldBottom)) {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                padding - oldBottom
            )
        }
    }
    /**
     * Makes each line take the requested height by adding the difference from the font's natural
     * line height as extra spacing.
     */
    @JvmStatic
    fun setTextLineSpacing(textView: TextView, height: Int) {
        ValueChecks.requireValid(height)
        val lineSpacing = textView.paint.getFontMetricsInt(null)
        // With a natural line height of 40 and a height of 48, 8 pixels of extra spacing are
        // added. A smaller height gives a negative extra and tighter lines; an equal height
        // changes nothing.
        if(height != lineSpacing) {
            textView.setLineSpacing((height - lineSpacing).toFloat(), 1f)
        }
    }

    /**
     * Completes the task exactly once. When status.g() is true the result is delivered; otherwise
     * StatusErrors turns the status into the exception. A completion source that is already
     * finished makes either set call throw.
     */
    @JvmStatic
    fun setResultOrException(status: Status, result: Any?, completionSource: TaskCompletionSource<Any?>) {
        if (status.g()) {
            completionSource.setResult(result)
            return
        }
        completionSource.setException(StatusErrors.toException(status))
    }

    /**
     * Resets the dispatcher's interval to a zero TimeSpan.
     */
    @JvmStatic
    fun resetInterval(browserDispatcher: RequestDispatcher) {
        browserDispatcher.setInterval(TimeSpan.ZERO)
    }

    /**
     * Resets the dispatcher's timeout to a zero TimeSpan.
     */
    @JvmStatic
    fun resetTimeout(browserDispatcher: RequestDispatcher) {
        browserDispatcher.setTimeout(TimeSpan.ZERO)
    }
    /**
     * Resets the dispatcher's backoff to a zero TimeSpan.
     */
    @JvmStatic
    fun resetBackoff(browserDispatcher: RequestDispatcher) {
        browserDispatcher.setBackoff(TimeSpan.ZERO)
    }

    /**
     * Returns how many milliseconds to wait before an alarm, or -1 when none should be set.
     */
    @JvmStatic
    fun computeAlarmDelay(expiryTimeMkt: Long, pushReceivedTimeSecs: Long): Long {
        var alarmDelay = -1L
        // Only expiry values from 900 to 43200 seconds, 15 minutes to 12 hours, are accepted;
        // anything else returns -1.
        if (expiryTimeMkt >= 900L && expiryTimeMkt <= 43200L) {
            val remoteLimit: Long = expiryTimeMkt * 1000L
            val newLimit = pushReceivedTimeSecs * 1000L - System.currentTimeMillis()

            val buffer = 5000L
            // A remaining window of 5 seconds or less is too short and returns -1.
            if (newLimit > buffer) {
                // The smaller limit wins. With expiry 3600 the remote limit is 3,600,000 ms; a
                // remaining window of 120,000 ms returns 120,000, and a window of 5,000,000 ms
                // returns 3,600,000.
                alarmDelay =when (newLimit < remoteLimit) {
                    true -> newLimit
                    else -> remoteLimit
                }
            }
        }
        return alarmDelay
    }

    /**
     * Turns a rich-push notification into a running countdown. It fixes the timer duration on the
     * notification builder, then arms an exact expiry alarm and, for progress-bar templates, the
     * next progress alarm. Finally it saves the campaign with its expiry so it can be reposted.
     * The whole method does nothing below API 24.
     */
    @JvmStatic
    fun scheduleRichPushTimer(
        context: Context,
        richPushTemplate: Template,
        notification: NotificationMetaData,
        sdkInstance: SdkInstance,
        timer: TimerProperties
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        val builder = notification.builder
        builder.g(androidx.core.app.D_2())
        builder.i = null
        builder.o = null
        // The builder field H takes the timer duration. A -1 duration stops the method here,
        // before any alarm is armed or any campaign stored.
        builder.H = timer.timerDuration
        if (builder.H == -1L) {
            sdkInstance.logger.log(message = { "scheduleRichPushTimer() : invalid timer duration" })
            return
        }
        // setting alarm to show coundown timer expiry notification
        val expiryTime = System.currentTimeMillis() + timer.timerDuration
        SdkLogger.log { "scheduleRichPushTimer() : timer duration: ${timer.timerDuration}" }
        // A notification shown again with moe_re_notify set does not arm another expiry alarm; the
        // progress alarm and the storage step still run.
        if (notification.payload.extras.getBoolean("moe_re_notify").not()) {
            val timerTemplate = richPushTemplate as TimerTemplate
            // Without exact-alarm permission on API 31+ the alarm is skipped without a log of that
            // fact, but the campaign is still stored below.
            if (hasExactAlarmPermission(context)) {
                val finishCounterIntent = Intent(context, MoERichPushReceiver::class.java)
                val payload = notification.payload
                val extras = payload.extras
                val displayName = timerTemplate.templateName
                extras.putString("displayName", displayName)
                // Stored with the campaign, so cancelRichPushAlarms finds the request code again.
                extras.putInt("timerAlarmId", timer.timerAlarmId)
                finishCounterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                finishCounterIntent.putExtra("timerAlarmId", timer.timerAlarmId)
                finishCounterIntent.putExtra("displayName", displayName)
                finishCounterIntent.putExtra("gcm_campaign_id", payload.campaignId)
                finishCounterIntent.putExtra("moe_app_id", payload.extras.getString("moe_app_id"))
                finishCounterIntent.action = "action_timer_on_expiry"
                // The request code is timerAlarmId, and the action and receiver class are fixed.
                // cancelRichPushAlarms rebuilds exactly these to find and cancel the same
                // PendingIntent.
                val pFinishCounterIntent = PendingIntentFactory.forBroadcast(
                    context,
                    timer.timerAlarmId,
                    finishCounterIntent
                )
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP with an exact, idle-allowed alarm fires at expiryTime even when the
                // device is dozing.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    expiryTime,
                    pFinishCounterIntent
                )
                SdkLogger.log { "scheduleRichPushTimer() : timer alarm scheduled: ${timer.timerAlarmId}" }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Setting alarm to update progressbar
            val timerStyle = richPushTemplate.collapsedTemplate?.E as String?
            val progressBarStyle = richPushTemplate.expandedTemplate?.styleName as String?
            if (timerStyle != null && progressBarStyle != null &&
                (timerStyle == "timerWithProgressbar" || progressBarStyle == "timerWithProgressbar")
            ) {
                // With maxProgressUpdates 10 and currentProgressUpdates 9 this is the final
                // update, so the interval becomes the remaining timer duration.
                if (timer.currentProgressUpdates == timer.maxProgressUpdates - 1) {
                    // Correcting progress bar interval for the final timer as remaining time may be less than the interval
                    timer.progressUpdateInterval = timer.timerDuration
                }

                SdkLogger.log { "scheduleRichPushTimer() : progress update interval: ${timer.progressUpdateInterval}" }
                val timerTemplate = richPushTemplate as TimerTemplate
                if (hasExactAlarmPermission(context)) {
                    val intent = Intent(context, MoERichPushReceiver::class.java)
                    val payload = notification.payload
                    val extras = payload.extras
                    val displayName = timerTemplate.templateName
                    extras.putString("displayName", displayName)
                    // The extras carry the state of the next step. With progress 20 and increment
                    // 10 the stored progress is 30, and an update count of 3 is stored as 4, so
                    // the receiver can schedule the following step from them.
                    extras.putInt("current_progress_value", timer.currentProgress + timer.progressIncrement)
                    extras.putInt("progress_increment_value", timer.progressIncrement)
                    extras.putLong("progress_update_interval", timer.progressUpdateInterval)
                    extras.putInt("max_progress_updates_count", timer.maxProgressUpdates)
                    extras.putInt("current_progress_updates_count", timer.currentProgressUpdates + 1)
                    extras.putInt("progressAlarmId", timer.progressAlarmId)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("gcm_campaign_id", payload.campaignId)
                    intent.putExtra("displayName", displayName)
                    intent.putExtra("progressAlarmId", timer.progressAlarmId)
                    intent.putExtra("moe_app_id", payload.extras.getString("moe_app_id"))
                    intent.action = "action_progress_update"
                    // The request code is progressAlarmId, matching the intent
                    // cancelRichPushAlarms rebuilds for this alarm.
                    val pProgressUpdate = PendingIntentFactory.forBroadcast(
                        context,
                        timer.progressAlarmId,
                        intent
                    )
                    val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarm.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + timer.progressUpdateInterval,
                        pProgressUpdate
                    )
                }
            }
        }

        // Creates the PushSingleton instance if absent. The re-read inside the lock keeps two
        // threads from both creating one.
        if (PushSingleton.instance == null) {
            synchronized(PushSingleton::class.java) {
                val current = PushSingleton.instance
                PushSingleton.instance = current ?: PushSingleton(0)
            }
        }

        // Store the campaign so it can be shown again until it expires
        val payload = notification.payload
        val repository = PushInstanceProvider.getRepositoryHolder(context, sdkInstance).repository
        val encryptionContext = repository.encryptionContext as EncryptionContext
        try {
            val campaignPayload = BundleJson.toJsonString(payload.extras)
            val campaignId = payload.campaignId
            val values = ContentValues()
            // The payload is the full extras bundle serialised to JSON. It is encrypted only when
            // encryption is enabled for the SDK instance.
            values.put("campaign_payload", encryptData(encryptionContext.context, campaignPayload, encryptionContext.sdkInstance))
            values.put("expiry_time", expiryTime)
            values.put("campaign_id", campaignId)
            // An existing campaign row is updated in place and the method returns, on success and
            // on failure alike. Only a new campaign reaches the insert below.
            val campaignExists = repository.campaignExists(campaignId)
            val localStore = repository.localStore as LocalStore
            if (campaignExists) {
                val database = localStore.dbAdapter.database
                try {
                    (database.helper as DatabaseHelper).writableDatabase
                        .update("PUSH_REPOST_CAMPAIGNS", values, "campaign_id = ? ", arrayOf(campaignId))
                    return
                } catch (t: Throwable) {
                    SdkLogger.log(1, t) { "scheduleRichPushTimer() : failed to update campaign" }
                    return
                }
            }
            localStore.dbAdapter.database.insert(values, "PUSH_REPOST_CAMPAIGNS")
        } catch (t: Throwable) {
            (repository.sdkInstance as SdkInstance).logger.log(
                1,
                t,
                message = { "scheduleRichPushTimer() : failed to store campaign" }
            )
        }
    }

    /**
     * Reports whether exact alarms may be scheduled. Below API 31 no permission is needed and the
     * answer is true; from API 31 it asks AlarmManager, and a missing service counts as false.
     */
    @JvmStatic
    fun hasExactAlarmPermission(context: Context): Boolean {
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
        }
        else true
        SdkLogger.log { "hasExactAlarmPermission() : $hasPermission" }
        return hasPermission
    }

    /**
     * Removes a shared-preferences file. API 24+ goes through PreferenceCompat; older versions
     * clear the cached preferences and then delete the XML file under the app's shared_prefs
     * directory.
     */
    @JvmStatic
    fun deleteSharedPreferences(context: Context, prefName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PreferenceCompat.deletePreferences(context, prefName)
        } else {
            // Clearing first empties the in-memory copy, which deleting the file alone would leave
            // in place.
            context.getSharedPreferences(prefName,Context.MODE_PRIVATE)
                .edit().clear().apply()
            val dir = File(context.applicationInfo.dataDir, "shared_prefs")
            File(dir, "$prefName.xml").delete()
        }
    }

    /**
     * Cancels the expiry and progress alarms set by scheduleRichPushTimer, using the ids and names
     * that method wrote into the notification extras. It does nothing below API 24, where no
     * alarms are set.
     */
    @JvmStatic
    fun cancelRichPushAlarms(context: Context, notificationBundle: Bundle, sdkInstance: SdkInstance){
        sdkInstance.logger.log(message = { "cancelRichPushAlarms() : cancelling alarms" })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Bundle.getInt returns 0 for a missing key, so a bundle without timerAlarmId targets
            // request code 0.
            val timerId = notificationBundle.getInt("timerAlarmId")
            sdkInstance.logger.log(message = { "cancelRichPushAlarms() : timer alarm id: $timerId" })
            val finishCounterIntent = Intent(context, MoERichPushReceiver::class.java)
            finishCounterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            finishCounterIntent.putExtra("timerAlarmId", notificationBundle.getInt("timerAlarmId"))
            finishCounterIntent.putExtra("displayName", notificationBundle.getString("displayName"))
            finishCounterIntent.putExtra("gcm_campaign_id", notificationBundle.getString("gcm_campaign_id"))
            finishCounterIntent.putExtra("moe_app_id", notificationBundle.getString("moe_app_id"))
            finishCounterIntent.action = "action_timer_on_expiry"
            // PendingIntent matching ignores extras and compares the action, the receiver class
            // and the request code. Rebuilding those three as they were scheduled is what lets
            // cancel find the live alarm.
            val pFinishCounterIntent = PendingIntentFactory.forBroadcast(
                context,
                timerId,
                finishCounterIntent
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pFinishCounterIntent)

            // The progress alarm is cancelled even when no progress alarm was armed; cancelling an
            // unmatched PendingIntent has no effect.
            val progressUpdateAlarmId = notificationBundle.getInt("progressAlarmId")
            sdkInstance.logger.log(message = { "cancelRichPushAlarms() : progress alarm id: $progressUpdateAlarmId" })
            val progressUpdateIntent = Intent(context, MoERichPushReceiver::class.java)
            progressUpdateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            progressUpdateIntent.putExtra("gcm_campaign_id", notificationBundle.getString("gcm_campaign_id"))
            progressUpdateIntent.putExtra("displayName", notificationBundle.getString("displayName"))
            progressUpdateIntent.putExtra("progressAlarmId", progressUpdateAlarmId)
            progressUpdateIntent.putExtra("moe_app_id", notificationBundle.getString("moe_app_id"))
            progressUpdateIntent.action = "action_progress_update"
            val pProgressUpdateIntent = PendingIntentFactory.forBroadcast(
                context,
                progressUpdateAlarmId,
                progressUpdateIntent
            )
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarm.cancel(pProgressUpdateIntent)
        }
    }

    /**
     * Returns the shared InstanceCache, creating it on first use. The lock-free read serves the
     * common case, and the second read inside the lock keeps racing threads from creating two
     * instances.
     */
    @JvmStatic
    fun getInstanceCache(): InstanceCache {
        val current = InstanceCache.instance
        if (current != null) {
            return current
        }
        synchronized(InstanceCache::class.java) {
            val cache = InstanceCache.instance ?: InstanceCache(0)
            InstanceCache.instance = cache
            return cache
        }
    }

    /** The shared in-app controller, created once like the caches above. */
    @JvmStatic
    fun getInAppController(): app.inapp3.InAppController {
        val current = app.inapp3.InAppController.instance
        if (current != null) {
            return current
        }
        // Same check, lock and re-check sequence as getInstanceCache, applied to the in-app
        // controller.
        synchronized(app.inapp3.InAppController::class.java) {
            val controller = app.inapp3.InAppController.instance ?: app.inapp3.InAppController(0)
            app.inapp3.InAppController.instance = controller
            return controller
        }
    }

    /**
     * Returns the shared InstanceRegistry with the same lazy, locked creation as the other
     * singletons.
     */
    @JvmStatic
    fun getInstanceRegistry(): InstanceRegistry {
        val current = InstanceRegistry.instance
        if (current != null) {
            return current
        }
        synchronized(InstanceRegistry::class.java) {
            val registry = InstanceRegistry.instance ?: InstanceRegistry(0)
            InstanceRegistry.instance = registry
            return registry
        }
    }

    /**
     * Returns the data unchanged when encryption is disabled. Otherwise it encrypts with
     * AES-256-GCM, keyed by the UTF-8 bytes of the string that io.sentry.config.a_2.k returns for
     * this context and instance.
     */
    @JvmStatic
    fun encryptData(context: Context, data: String, sdkInstance: SdkInstance): String {
        if(!sdkInstance.initConfig.securityConfig.encryptionConfig.enabled) return data
        val aliasName = io.sentry.config.a_2.k(context, sdkInstance)
        return CryptoUtils.encrypt(
            CipherAlgorithm.AES_256_GCM, aliasName.toByteArray(Charsets.UTF_8), data
        )
    }

    @JvmStatic
    fun saveEncryptionKey(context: Context, encryptionKey: String?, sdkInstance: SdkInstance){
        if(!sdkInstance.initConfig.securityConfig.encryptionConfig.enabled) return
        val aliasName = io.sentry.config.a_2.k(context, sdkInstance)
        CryptoUtils.decrypt(
            encryptionKey, aliasName.toByteArray(Charsets.UTF_8)
        )
        // Reaching this point always ends in a NullPointerException
        throw NullPointerException()
    }

    /**
     * Deletes the MOEInteractions_Encrypted database. Any failure on the way is logged at level 1
     * and swallowed, so callers never see an exception.
     */
    @JvmStatic
    fun initializeMoEngageSdk(context: Context, sdkInstance: SdkInstance){
        try {
            sdkInstance.logger.log(message = { "initializeMoEngageSdk() : deleting encrypted storage" })
            val sdkConfig = ConfigHolder()
            sdkConfig.securityConfig = SecurityConfig(EncryptionConfig(true))
            val adapters = setOf(LogAdapter(sdkConfig.logConfig))
            val logger = GlobalLogger("MoEngage", "YOUR_APP_ID", adapters)
            SecureStorageHandler(logger)
            context.deleteDatabase("MOEInteractions_Encrypted")
            sdkInstance.logger.log(message = { "initializeMoEngageSdk() : encrypted storage deleted" })
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t,
                message = { "initializeMoEngageSdk() : failed to delete encrypted storage" }
            )
        }
    }

    /**
     * Records that the user is opted in to data tracking for the SDK instance registered under
     * appId. An unknown appId returns without doing anything.
     */
    @JvmStatic
    fun optInToDataTracking(context: Context, appId: String) {
        val moEngageInstance: SdkInstance = SdkInstanceManager.getInstance(appId) ?: return
        val api = DataTrackingHandler(moEngageInstance, 1)
        try {
            moEngageInstance.logger.log(
                message = { "optInToDataTracking() : updating data tracking status" })
            val previousOptOutStatus =
                SharedStorage.getRepository(context, moEngageInstance).storage.getDevicePreferences().isDataTrackingOptedOut
            // The previous status is read before the new one is stored. onStatusChanged fires only
            // when the user was actually opted out, so repeated opt-ins notify nothing.
            api.storeOptOutStatus(context, false)
            if (previousOptOutStatus) {
                moEngageInstance.logger.log(
                    message = { "optInToDataTracking() : data tracking status changed" }
                )

                val appController = SharedStorage.getController(moEngageInstance)
                (appController.dataTrackingUtils.value as DataTrackingUtils).onStatusChanged(context)
            }
        } catch (t: Throwable) {
            moEngageInstance.logger.log(
                1,
                t,
                message = { "optInToDataTracking() : failed to update data tracking status" }
            )
        }
    }

    /**
     * Records an opt-out for the SDK instance registered under appId, clears tracked data and
     * applies GDPR compliance. An unknown appId returns without doing anything.
     */
    @JvmStatic
    fun optOutOfDataTracking(context: Context, appId: String) {
        val moEngageInstance: SdkInstance = SdkInstanceManager.getInstance(appId) ?: return
        val api = DataTrackingHandler(moEngageInstance, 1)
        try {
            moEngageInstance.logger.log(
                message = { "optOutOfDataTracking() : updating data tracking status" })
            val previousOptOutStatus =
                SharedStorage.getRepository(context, moEngageInstance).storage.getDevicePreferences().isDataTrackingOptedOut
            api.storeOptOutStatus(context, true)
            // Clearing and compliance run on every call, even when the user was already opted out.
            // Only the status-change notification depends on the previous value.
            api.clearTrackedData(context)
            api.applyCompliance(context, ComplianceType.GDPR)
            if (!previousOptOutStatus) {
                moEngageInstance.logger.log(
                    message = { "optOutOfDataTracking() : data tracking status changed" }
                )

                val appController = SharedStorage.getController(moEngageInstance)
                (appController.dataTrackingUtils.value as DataTrackingUtils).onStatusChanged(context)
            }
        } catch (t: Throwable) {
            moEngageInstance.logger.log(
                1,
                t,
                message = { "optOutOfDataTracking() : failed to update data tracking status" }
            )
        }
    }

    /**
     * Converts a JSONArray into nested Kotlin collections: objects become HashMaps, arrays become
     * lists, and JSON null becomes null.
     */
    @JvmStatic
    fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
        val list = ArrayList<Any?>(array.length())

        for (i in 0 until array.length()) {
            when (val element = array.opt(i)) {
                // JSONObject.NULL is mapped to a real null, so [1, null, {"a": [2]}] becomes [1,
                // null, {a=[2]}].
                null, JSONObject.NULL -> list.add(null)
                is JSONArray -> list.add(jsonArrayToList(element))
                is JSONObject -> list.add(jsonObjectToMap(element))
                else -> list.add(element)
            }
        }
        return list
    }

    /**
     * Converts a JSONObject into a HashMap with the same recursion as jsonArrayToList. Key order
     * is not kept, because HashMap ordering replaces the JSON order.
     */
    @JvmStatic
    fun jsonObjectToMap(obj: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            when (val value = obj.opt(key)) {
                null, JSONObject.NULL -> map[key] = null
                is JSONObject -> map[key] = jsonObjectToMap(value)
                is JSONArray -> map[key] = jsonArrayToList(value)
                else -> map[key] = value
            }
        }
        return map
    }

    /**
     * Maps a view's visibility to 2 for visible, 4 for invisible and 3 for gone.
     */
    @JvmStatic
    fun getVisibilityCode(view: View): Int {
        // A fully transparent view reports 4, the same as View.INVISIBLE, even though its
        // visibility flag says visible.
        if (view.alpha == 0f && view.visibility == View.VISIBLE) return 4

        val visibility = view.visibility
        return when (visibility) {
            View.VISIBLE -> 2
            View.INVISIBLE -> 4
            View.GONE -> 3
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    }
    /**
     * Returns the callback that an ActionModeCallbackWrapper holds on API 26+, and any other
     * callback unchanged.
     */
    @JvmStatic
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return callback.wrappedCallback
        }
        return callback
    }
    /**
     * Wraps a callback only on API 26 and 27; every other version gets the callback back
     * untouched.
     */
    @JvmStatic
    fun wrapActionModeCallback(
        callback: ActionMode.Callback?,
        editText: TextView
    ): ActionMode.Callback? {
        // wrap the callback on API 26 and 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Null and already-wrapped callbacks are returned as they are, so wrapping twice never
            // nests wrappers.
            if (callback is ActionModeCallbackWrapper || callback == null) {
                return callback
            }
            return ActionModeCallbackWrapper(callback, editText)
        }
        return callback
    }

    /**
     * Builds one replay node for a view: a text node, an image node or a generic node. Each node
     * carries its size, elevation accumulated from the parent, a visibility flag, clip bounds and
     * whether its content is masked.
     */
    @JvmStatic
    fun createViewHierarchyNode(
        view: View,
        parent: io.sentry.android.replay.viewhierarchy.e_2?,
        depth: Int,
        options: SentryOptions
    ): io.sentry.android.replay.viewhierarchy.e_2 {
        // isVisible returns the visibility flag together with the on-screen clip rectangle, which
        // is null when the view is not visible.
        val visibility = isVisible(view)
        val isVisible = visibility.first as Boolean
        val clipBounds = visibility.second as Rect?

        // Tags take precedence over the configured view classes when deciding on masking
        var isSensitive = false
        // An invisible view is never marked sensitive, whatever its tags or class.
        if (isVisible) {
            val tag = view.tag as? String
            val isUnmaskedByTag = tag != null &&
                tag.lowercase(Locale.ROOT).contains("sentry-unmask")
            // Unmasking wins over masking. A string tag containing sentry-unmask, in any letter
            // case, or a sentry_privacy tag of "unmask", stops all further mask checks.
            if (!isUnmaskedByTag && view.getTag(R.id.sentry_privacy) != "unmask") {
                val maskTag = view.tag as? String
                val isMaskedByTag = maskTag != null &&
                    maskTag.lowercase(Locale.ROOT).contains("sentry-mask")
                // An explicit mask tag marks the view sensitive without consulting the configured
                // class lists.
                if (isMaskedByTag || view.getTag(R.id.sentry_privacy) == "mask") {
                    isSensitive = true
                } else {
                    var isUnmaskedByClass = false
                    val unmaskViewClasses = options.sessionReplay.unmaskViewClasses
                    var unmaskClass: Class<*>? = view.javaClass
                    // The whole superclass chain is searched, so listing a base class such as a
                    // View subclass covers every view derived from it.
                    while (unmaskClass != null) {
                        if (unmaskViewClasses.contains(unmaskClass.name)) {
                            isUnmaskedByClass = true
                            break
                        }
                        unmaskClass = unmaskClass.superclass
                    }
                    // The mask-class list is checked only when no class in the chain was listed as
                    // unmasked.
                    if (!isUnmaskedByClass) {
                        val maskViewClasses = options.sessionReplay.maskViewClasses
                        var maskClass: Class<*>? = view.javaClass
                        while (maskClass != null) {
                            if (maskViewClasses.contains(maskClass.name)) {
                                isSensitive = true
                                break
                            }
                            maskClass = maskClass.superclass
                        }
                    }
                }
            }
        }

        return when (view) {
            is TextView -> {
                val layout = view.layout
                // A text layout is attached only when the view has already been laid out;
                // otherwise the node gets null.
                val textLayout = if (layout != null) io.flutter.plugin.editing.i_2(5, layout) else null
                // Force an opaque text color
                val textColor = view.currentTextColor or 0xff000000.toInt()
                val paddingLeft = view.totalPaddingLeft
                // If computing the total top padding throws a NullPointerException, the extended
                // top padding is used instead.
                val paddingTop = try {
                    view.totalPaddingTop
                } catch (e: NullPointerException) {
                    view.extendedPaddingTop
                }
                val x = view.x
                val y = view.y
                val width = view.width
                val height = view.height
                // Elevation adds up down the tree: a view at elevation 4 under a parent node whose
                // c is 6 records 10. At the root the parent's share is 0.
                val elevation = view.elevation + (parent?.c ?: 0f)
                io.sentry.android.replay.viewhierarchy.d_2(
                    textLayout,
                    textColor,
                    paddingLeft,
                    paddingTop,
                    x,
                    y,
                    width,
                    height,
                    elevation,
                    depth,
                    parent,
                    isSensitive,
                    true,
                    isVisible,
                    clipBounds
                )
            }

            is ImageView -> {
                view.x
                view.y
                val width = view.width
                val height = view.height
                val elevation = (parent?.c ?: 0f) + view.elevation
                val drawable = view.drawable
                // An image is masked only when the view is sensitive and its drawable is judged to
                // show real content by isDrawableVisible.
                val isImageSensitive = isSensitive && drawable != null && isDrawableVisible(drawable = drawable)
                io.sentry.android.replay.viewhierarchy.c_2(
                    width,
                    height,
                    elevation,
                    parent,
                    isImageSensitive,
                    clipBounds
                )
            }

            else -> {
                view.x
                view.y
                val width = view.width
                val height = view.height
                val elevation = (parent?.c ?: 0f) + view.elevation
                io.sentry.android.replay.viewhierarchy.b_2(
                    width,
                    height,
                    elevation,
                    parent,
                    isSensitive,
                    clipBounds
                )
            }
        }
    }

    /**
     * Decides whether a drawable shows image content worth masking. Inset, colour, vector and
     * gradient drawables always count as not visible.
     */
    private fun isDrawableVisible(drawable: Drawable): Boolean {
        return when (drawable) {
            is InsetDrawable -> return false
            is ColorDrawable -> return false
            is VectorDrawable -> return false
            is GradientDrawable -> return false
            is BitmapDrawable -> {
                // Sanity check for non-broken drawables
                val bitmap = drawable.bitmap
                return when {
                    bitmap == null -> return false
                    bitmap.isRecycled -> return false
                    // A bitmap that is missing, recycled, or 10 pixels or less on either side
                    // counts as not visible; a 10 × 200 bitmap returns false.
                    bitmap.height <= 10 -> return false
                    bitmap.width <= 10 -> return false
                    else -> true
                }
            }

            else -> true
        }
    }

    /**
     * Returns false with no rectangle when the view is detached or its window is hidden. Otherwise
     * it returns whether any part of the view is on screen, together with that visible rectangle.
     */
    private fun isVisible(view: View): Pair<Boolean, Rect?> {
        if (!view.isAttachedToWindow || view.windowVisibility != View.VISIBLE) {
            return Pair(false, null)
        }

        // Walks up from the view through every View ancestor. A zero alpha, zero transition alpha,
        // or non-VISIBLE flag anywhere on the chain hides the view, so a visible child of a gone
        // parent reports false.
        var parent: Any? = view
        while (parent is View) {
            val transitionAlpha =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    parent.transitionAlpha
                } else {
                    1f
                }

            if (parent.alpha <= 0f || transitionAlpha <= 0f || parent.visibility != View.VISIBLE) {
                return Pair(false, null)
            }

            parent = parent.parent
        }

        val rect = Rect()
        // getGlobalVisibleRect fills rect with the visible part in window coordinates and returns
        // false when the view is entirely clipped.
        val isVisible = view.getGlobalVisibleRect(rect, Point())
        return Pair(isVisible, rect)
    }
}

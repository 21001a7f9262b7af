/*
 * Maps an integer opCode to one action on a single payload, and runs that action when the object
 * is invoked as a zero-argument function. Each branch casts the payload to the type that branch
 * expects. A branch then does one of three things: builds and returns a value, runs a side effect
 * and returns Unit, or returns a log-message string. Nothing is shared between calls except the
 * two constructor fields. The caller must pair each opCode with a payload of the matching type.
 */
package app.dispatch4

import entity.AttributeEntity
import attributes.Attribute
import app.config.RemoteLogConfig
import nudge.CachedNudge
import app.encoder.EncoderParams
import layout.ViewAlignment as Alignment
import app.focus.FocusTarget
import campaign.Campaign
import kotlinx.serialization.json.Json
import kotlin.Unit
import text.LogMessageBuilder
import actions.ActionType
import formatting.EventFactory
import campaign.payload.CampaignDelays
import app.payload.CampaignPayload
import model.ContainerMargin
import app.payload.ImageSpec
import app.convert.JsonSerializerRef
import app.convert.SerializerHolder
import app.debuglog.ContextHelper
import app.debuglog.DateFormatter
import okio.Path.Companion.toOkioPath
import app.plugin.PushClickListener
import app.dependency.DependencyHolder
import app.environment.Environment
import app.di.DependencyWrapper
import io.sentry.SentryOptions
import io.sentry.SentryLevel
import io.sentry.android.replay.video.a_2
import kotlin.Triple
import app.errors.ErrorReporter
import app.richpush.CouponAction
import app.richpush.NavigationAction

import widgets.InAppView
import app.integration.IntegrationMeta
import com.moengage.inapp.internal.activity.MoEInAppActivity
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Range
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import java.io.File
import java.math.BigInteger
import java.util.Date

/**
 * Shared zero-argument lambda: [opCode] selects which action runs or which log message is built from [payload].
 */
class ActionLambda(val opCode: Int, val payload: Any?) : Lambda<Any?>(0), Function0<Any?> {

    // The first argument is not used.
    constructor(owner: Any?, opCode: Int, payload: Any?) : this(opCode, payload)

    /**
     * A payload whose type does not fit its opCode throws ClassCastException. Any opCode outside 0
     * to 28 takes the last branch, so that payload must be an InAppView.
     */
    override fun invoke(): Any {
        val VOID__RESULT = Unit

        return when (opCode) {
            0 -> ContextHelper.toApplicationContext(payload as Context)
            1 -> DependencyWrapper(payload as DependencyHolder)
            2 -> "Core_UserAttributeHandler setAlias() : Not a valid unique id. Tracked Value: " + (payload as AttributeEntity).value
            // The map is encoded into one JSON string and becomes the value of an attribute named
            // updatedIdentifiers, which is then passed to EventFactory.create.
            3 -> EventFactory.create(Attribute("updatedIdentifiers", Json.Default.encodeToString(SerializerHolder(JsonSerializerRef), payload as Map<String, String>)))
            4 -> {
                val paramsContainer = payload as EncoderParams
                val videoConfig = paramsContainer.config as a_2
                val sentryOptions = paramsContainer.options as SentryOptions

                // The bit rate starts at the config's e value and changes only if the codec's
                // capabilities can be read and the value falls outside the supported range.
                var bitRate: Int = videoConfig.e
                try {
                    val mediaCodec = paramsContainer.codec as MediaCodec
                    val capabilities: MediaCodecInfo = mediaCodec.codecInfo
                    val encoderCapabilities: MediaCodecInfo.VideoCapabilities = capabilities.getCapabilitiesForType(videoConfig.f).videoCapabilities
                    val range: Range<Int> = encoderCapabilities.bitrateRange
                    // Range.contains includes both bounds, and clamp returns the nearest bound.
                    // For example, with a range of 1000 to 5000, a request of 8000 is logged and
                    // becomes 5000, while 1000 is kept unchanged.
                    if (!range.contains(bitRate)) {
                        sentryOptions.getLogger().log(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one")
                        bitRate = range.clamp(bitRate)
                    }
                } catch (th: Throwable) {
                    // Any throwable from reading codec info is logged at debug level and
                    // swallowed, so the unclamped bit rate is used.
                    sentryOptions.getLogger().log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", th)
                }
                // The format is built after the try block, so it is still returned when the
                // capability lookup failed.
                val createVideoFormat: MediaFormat = MediaFormat.createVideoFormat(videoConfig.f, videoConfig.b, videoConfig.c)
                createVideoFormat.setInteger("color-format", 2130708361)
                createVideoFormat.setInteger("bitrate", bitRate)
                createVideoFormat.setFloat("frame-rate", videoConfig.d)
                // In MediaFormat, the i-frame interval is measured in seconds.
                createVideoFormat.setInteger("i-frame-interval", 6)
                createVideoFormat
            }
            5 -> {
                val providerInvoke = payload as FileProducer
                val invoke = providerInvoke.invoke() as File
                // The check compares the text after the last dot in the file name. For example,
                // prefs.preferences_pb passes, but a name with no dot or another extension throws
                // IllegalStateException.
                if (invoke.getName().substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException(("File extension for file: " + invoke + " does not match required extension for Preferences file: preferences_pb").toString())
                }
                // Converting to an absolute file first makes the returned okio Path absolute even
                // when the producer gave a relative file.
                val absoluteFile: File = invoke.getAbsoluteFile()
                absoluteFile.toOkioPath()
            }
            6 -> {
                val longTriple = payload as Triple<Long, Long, Long>
                val longValue = longTriple.first
                val longValue2 = longTriple.second
                val longValue3 = longTriple.third
                // The result is first shifted left 64 bits, OR second shifted left 32, OR third.
                // For example, (1, 2, 3) gives 2^64 + 2·2^32 + 3. The parts only stay separate
                // when second and third are non-negative and below 2^32.
                BigInteger.valueOf(longValue).shiftLeft(32).or(BigInteger.valueOf(longValue2)).shiftLeft(32).or(BigInteger.valueOf(longValue3))
            }
            7 -> {
                val pushClickListener = payload as PushClickListener
                // The listener is always told that data is available with a null argument.
                pushClickListener.onDataAvailable(null)
                VOID__RESULT
            }
            8 -> {
                val errorReporter = payload as ErrorReporter
                // A fixed error code and message are sent through the reporter's delegate with a
                // null first argument.
                errorReporter.delegate.sendError(null, "SELF_HANDLED_IN_APPS_ERROR", "Error occurred")
                VOID__RESULT
            }
            // The payload is ignored, and the message is a fixed prefix.
            9 -> "Core_EnvironmentHandler clearCachedData() : "

            10 -> "Core_EnvironmentHandler setupEnvironment() : Saved Environment: " + (payload as Environment)
            11 -> "InApp_8.8.1_InAppController onLogoutComplete() : " + (payload as Campaign)
            12 -> "InApp_8.8.1_Utils loadImage () : will load bitmap. borderRadius: " + (payload as ImageSpec)
            13 -> {
                val campaignDelays = payload as CampaignDelays
                val globalDelay: Long = campaignDelays.globalDelay
                // The stored times are multiplied by 1000 before building a Date, so they are
                // treated as seconds. For example, 90 becomes 90,000 milliseconds.
                val last_shown_time: String = DateFormatter.format(Date(campaignDelays.lastShown * 1000))
                val current_time: String = DateFormatter.format(Date(campaignDelays.current * 1000))

                "InApp_8.8.1_Utils logCurrentInAppState() : \n Global Delay: $globalDelay\n Last campaign show at: $last_shown_time\n Current Time: $current_time"
            }
            14 -> "InApp_8.8.1_Utils onSelfHandledAvailable() : Payload: " + (payload as CampaignPayload)
            15 -> "InApp_8.8.1_Utils removeProcessingAndVisibleNudgeFromCache() : " + (payload as CachedNudge)
            16 -> EventFactory.create(Attribute("IntegrationMeta", Json.encodeToString(IntegrationMeta.serializer(), payload as IntegrationMeta)))
            // The activity's D value is placed in front of the fixed destroy message.
            17 -> LogMessageBuilder.concat(StringBuilder(), (payload as MoEInAppActivity).D, " onDestroy() : Destroying activity.")
            // Returns a Boolean that is false only when the throwable is a NoClassDefFoundError or
            // a subclass of it, and true for any other throwable.
            18 -> (payload as Throwable) is NoClassDefFoundError == false
            19 -> "InApp_8.8.1_BaseViewEngine setContainerMargin(): Updated InApp Container Margin dimensions : ${payload as ContainerMargin}"
            20 -> "InApp_8.8.1_ViewEngineUtils onClick() : Will execute actionType: ${payload as ActionType}"
            21 -> "InApp_8.8.1_ViewEngineUtils addNextFocusToTheView() : ${payload as FocusTarget}"
            22 -> "InApp_8.8.1_ViewEngineUtils alignContainer() : alignment: ${payload as Alignment}"
            23 -> {
                // The view must currently have a ViewGroup parent; a null or other parent makes
                // the cast throw before removal.
                val view = payload as View
                (view.parent as ViewGroup).removeView(view)
                VOID__RESULT
            }
            24 -> "RichPush_5.2.0_DefaultActionUpdater updateCouponActionInPayload() : Coupon Action: " + (payload as CouponAction)
            25 -> "RichPush_5.2.0_DefaultActionUpdater updateNavigationAction() : Navigation Action: " + (payload as NavigationAction)
            // Only the list's size goes into the message, not its elements.
            26 -> "RichPush_5.2.0_RichPushUtils clearNotificationsAndCancelAlarms() : active template campaigns: " + (payload as List<*>).size
            27 -> "Core__RemoteLogManager setupLogger() : " + (payload as RemoteLogConfig)
            // Both this branch and the fallback branch read logTag from an InAppView payload, and
            // they differ only in the appended text.
            28 -> LogMessageBuilder.concat(StringBuilder(), (payload as InAppView).logTag, " create(): scaling close button.")
            else -> LogMessageBuilder.concat(StringBuilder(), (payload as InAppView).logTag, " create(): will create video view")
        }
    }
}

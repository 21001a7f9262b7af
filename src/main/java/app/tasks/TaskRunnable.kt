/*
 * Runs one of six jobs chosen by an integer tag, taking its inputs from five untyped slots. The
 * jobs are: recovering a sign-in auth failure, releasing an audio track and its shared executor,
 * downloading a public key and waking a waiting thread, capturing a view hierarchy behind a latch,
 * and showing a delayed in-app campaign. The sixth job schedules that campaign job by creating a
 * second TaskRunnable with tag 4 on the SDK task handler. Each branch casts the slots to fixed
 * types, so every caller must fill the slots in exactly the order its branch reads them.
 */
package app.tasks

import audio.ResultHandler
import audio.SharedExecutor
import callbacks.ResultRunnable
import campaign.model.InAppCampaign
import common.ErrorCodes
import concurrency.ResourceCloser
import sdk.SdkInstance
import tasks.Task
import inapp.CampaignLogMessage
import app.inapp4.InAppController
import app.inapp4.InAppUtils
import app.inapp4.SdkRegistry
import listeners.CampaignListener
import models.CampaignData as CampaignPayload
import app.payload.CampaignPayload as SelfHandledCampaignPayload
import media.TrackListener
import org.json.JSONObject
import security.PublicKeyFetcher
import app.tasks.AuthCallback
import support.IoUtils
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import com.google.android.gms.auth.UserRecoverableAuthException
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work is chosen by [taskType]; the meaning of the five arguments depends on it.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Reorders its arguments into the slots that branch 2 reads: url first, keyRef second, lock
     * third, condition fourth and kid fifth, with tag 2.
     */
    constructor(
        url: URL,
        keyRef: Ref.ObjectRef<String>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) : this(url, keyRef, lock, condition, kid, 2)

    /**
     * A slot holding the wrong type makes its cast throw ClassCastException before the branch does
     * any work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                // Recovers a user-recoverable auth failure by launching its intent, or reports the error
                val delegate = first as SignInDelegate
                val shouldRecover = second as Boolean
                val exception = fourth as UserRecoverableAuthException
                val callback = third as AuthCallback
                // Recovery runs only when requested and no operation is already pending; in every
                // other case the callback gets the error from the else branch below.
                if (shouldRecover && delegate.pendingOperation == null) {
                    val activity = delegate.activity
                    if (activity == null) {
                        callback.onError(
                            SignInError(
                                "user_recoverable_auth",
                                "Cannot recover auth because app is not in foreground. "
                                        + exception.localizedMessage
                            )
                        )
                    } else {
                        // Records a pending "getTokens" operation with the callback and the fifth
                        // slot before launching, so later calls see a pending operation and take
                        // the error path.
                        delegate.setPendingOperation("getTokens", null, null, null, callback, fifth as String?)
                        val intent = exception.D
                        val recoveryIntent: Intent?
                        if (intent == null) {
                            // Picks a log message by the ordinal that ErrorCodes returns for E;
                            // ordinals other than 0, 1 and 2 log nothing.
                            when (ErrorCodes.ordinalOf(exception.E)) {
                                0 -> Log.w("Auth", "Make sure that an intent was provided to class instantiation.")
                                1 -> Log.e(
                                    "Auth",
                                    "This shouldn't happen. Gms API throwing this exception should support the recovery Intent."
                                )
                                2 -> Log.e(
                                    "Auth",
                                    "this instantiation of UserRecoverableAuthException doesn't support an Intent."
                                )
                            }
                            recoveryIntent = null
                        } else {
                            recoveryIntent = Intent(intent)
                        }
                        // The activity receives the outcome in onActivityResult under request code
                        // 53294.
                        activity.startActivityForResult(recoveryIntent, 53294)
                    }
                } else {
                    callback.onError(SignInError("user_recoverable_auth", exception.localizedMessage))
                }
            }
            1 -> {
                // Releases an audio track and shuts the shared executor down once no release is pending
                val track = first as AudioTrack
                val listener = second as TrackListener?
                val handler = third as Handler?
                val resultHandler = fourth as ResultHandler?
                val closer = fifth as ResourceCloser
                // try/finally makes the listener notice, the closer release and the
                // reference-count drop happen even if flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // A non-null listener requires a non-null handler here, and the notice is
                    // posted only while the handler's looper thread is still running.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(ResultRunnable(listener, 23, resultHandler))
                    }
                    closer.release()
                    synchronized(SharedExecutor.lock) {
                        // The count drops under the shared lock, so only the last release shuts
                        // the executor down and clears it; for example, with a count of 2, the
                        // first release leaves it at 1 and the executor keeps running.
                        if (--SharedExecutor.referenceCount == 0) {
                            SharedExecutor.executor.shutdown()
                            SharedExecutor.executor = null
                        }
                    }
                }
            }
            2 -> {
                // Downloads the key set and stores the key for the given kid, then wakes the waiting thread
                val condition = fourth as Condition
                val url = first as URL
                val keyRef = second as Ref.ObjectRef<String>
                val kid = fifth as String
                val lock = third as ReentrantLock
                // One connection per run; it is disconnected in the finally block whether or not
                // the read succeeds.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    // Reads the whole body as UTF-8 text through an 8192-char buffer before
                    // parsing.
                    val response = BufferedReader(reader, 8192).readText()
                    connection.inputStream.close()
                    // Stores the value found under kid in the JSON object into the shared ref that
                    // the waiting thread reads.
                    keyRef.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    // On any failure the ref keeps its earlier value and only a debug log is
                    // written; the waiter is still signalled below.
                    val message = e.message
                    Log.d(PublicKeyFetcher::class.java.name, message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // Condition.signal requires holding its lock, so the lock is taken first;
                    // without it, signal throws IllegalMonitorStateException.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            3 -> {
                // Captures the view hierarchy of the given root view
                val reference = first as AtomicReference<ViewHierarchy?>
                val view = second as View
                val exporters = third as List<ViewHierarchyExporter>
                val latch = fourth as CountDownLatch
                try {
                    // Capacity 1 because only the single root window is added.
                    val windows = ArrayList<ViewHierarchyNode>(1)
                    val viewHierarchy = ViewHierarchy("android_view_system", windows)
                    // The given view becomes the root node; addChildren then walks its
                    // descendants, passing the exporters along.
                    val node = ViewHierarchyEventProcessor.viewToNode(view)
                    windows.add(node)
                    ViewHierarchyEventProcessor.addChildren(view, node, exporters)
                    reference.set(viewHierarchy)
                    // The latch is counted down only after the reference is set, so a released
                    // waiter always sees the hierarchy. On failure the error is logged and the
                    // latch is still counted down.
                    latch.countDown()
                } catch (e: Throwable) {
                    (fifth as ILogger).log(SentryLevel.ERROR, "Failed to process view hierarchy.", e)
                    latch.countDown()
                }
            }
            4 -> {
                // Shows a delayed in-app campaign if it may still be shown
                val listener = fifth as CampaignListener?
                val context = first as Context
                val sdkInstance = second as SdkInstance
                val campaign = third as InAppCampaign
                val payload = fourth as CampaignPayload
                SdkRegistry.getController(sdkInstance)
                SdkRegistry.getRepository(context, sdkInstance)
                val campaignId = payload.campaignId
                try {
                    sdkInstance.logger.log(message = CampaignLogMessage(payload, 2))
                    // When the module is disabled, the campaign is only logged and not shown.
                    if (SdkRegistry.getRepository(context, sdkInstance).isModuleEnabled()) {
                        if (InAppUtils.canShowCampaign(context, sdkInstance, campaign, payload)) {
                            // Self-handled templates go to the listener path with the payload cast
                            // to its self-handled type; all other templates are drawn by the
                            // controller's view handler.
                            if (payload.templateType == "SELF_HANDLED") {
                                InAppUtils.processSelfHandledPayload(
                                    sdkInstance,
                                    payload as SelfHandledCampaignPayload,
                                    campaign,
                                    listener
                                )
                            } else {
                                SdkRegistry.getController(sdkInstance).viewHandler.show(context, campaign, payload)
                            }
                        }
                    } else {
                        sdkInstance.logger.log(message = CampaignLogMessage(payload, 3))
                    }
                } catch (e: Throwable) {
                    // Failures are logged and not rethrown, so the finally block always runs.
                    sdkInstance.logger.log(1, e, message = CampaignLogMessage(payload, 4))
                } finally {
                    sdkInstance.logger.log(message = CampaignLogMessage(payload, 5))
                    // The campaign id leaves the cache map whether the campaign was shown, skipped
                    // or failed.
                    SdkRegistry.getCache(sdkInstance).campaignMap.remove(campaignId)
                }
            }
            else -> {
                // Schedules the delayed in-app campaign on the SDK's task handler
                val controller = first as InAppController
                // Any tag not matched above, including negative ones, lands in this branch.
                val context = second as Context
                val campaign = third as InAppCampaign
                val payload = fourth as CampaignPayload?
                val sdkInstance = controller.sdkInstance
                // The nested runnable uses tag 4 and shifts the slots: context first, SDK instance
                // second, campaign third, payload fourth and listener fifth, matching the casts in
                // branch 4.
                sdkInstance.taskHandler.submit(
                    Task(
                        "SHOW_DELAYED_IN_APP_TASK", false,
                        TaskRunnable(context, sdkInstance, campaign, payload, fifth as CampaignListener?, 4)
                    )
                )
            }
        }
    }
}

package app.dispatch

import app.payload.CampaignPayload

import Eb.d_2
import Eb.e_2
import Eb.n_2
import Eb.o_2

import J4.J_2

import K4.D_2

import O3.S_2

import X0.H_2

import app.support.MultiRoleHolder

import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.Window

import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.sentry.ILogger
import io.sentry.android.core.C_2
import io.sentry.SentryLevel

import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import org.json.JSONObject

import q.d1_2

import app.inappcore.InAppComponents
import app.inapp4.V_2
import app.inapp4.Z_2
import app.inapp4.InAppUtils
import app.inapp4.s_2

import sdk.SdkInstance

import z3.r_2

// One Runnable for many tasks; taskKind selects which one runs.
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "UNUSED_VARIABLE")
class TaskDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * A call whose second argument is typed String resolves here, and that String lands in third;
     * the Any? in third's slot becomes second.
     */
    constructor(
        first: Any?,
        third: String?,
        second: Any?,
        fourth: Any?,
        taskKind: Int,
    ) : this(first, second, third, fourth, taskKind)

    /**
     * Each branch casts the four fields to the types it needs, so a caller that pairs a taskKind
     * with the wrong argument types gets a ClassCastException. Any taskKind outside 0 to 12 runs
     * the final branch.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                val options = second as n_2
                val completion = fourth as TaskCompletionSource<Any?>
                val cache = e_2.F
                val plugin = first as e_2
                val name = third as String

                val request: j6.h_2
                val perAppValue: String?
                try {
                    val apiKeyValue = options.a
                    D_2.e(apiKeyValue, "ApiKey must be set.")
                    val appId = options.b
                    D_2.e(appId, "ApplicationId must be set.")
                    request = j6.h_2(
                        appId,
                        apiKeyValue,
                        options.f,
                        options.i,
                        options.c,
                        options.g,
                        options.d,
                    )
                    // Looper.prepare throws when this thread already has a Looper, so the empty
                    // catch lets the task run again on a reused thread.
                    try {
                        Looper.prepare()
                    } catch (e: Exception) {
                    }
                    perAppValue = options.e
                } catch (e: Exception) {
                    // Returning here keeps completion from also receiving the later result or
                    // error.
                    completion.setException(e)
                    return
                }

                try {
                    if (perAppValue != null) {
                        // The value is cached under the app name before the app is created, and
                        // only when it is non-null.
                        cache[name] = perAppValue
                    }

                    val app = j6.f_2.j(plugin.D, request, name)
                    val tcs = TaskCompletionSource<Any?>()

                    // The work for the new app runs on the plugin's cached pool; completion gets
                    // whatever Tasks.await makes of tcs.task.
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        d_2(plugin, app, tcs, 0),
                    )

                    completion.setResult(Tasks.await(tcs.task) as o_2)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            1 -> {
                val jsonObject = first as JSONObject
                val buttonText = third as String
                val owner = second as M3.f_2
                val eventName = fourth as String
                // The whole task is skipped when this check on M3.f_2 holds.
                if (T3.a_2.b(M3.f_2::class.java)) return

                // Exceptions are swallowed by the inner catch; only other Throwables reach
                // T3.a_2.a.
                try {
                    try {
                        // Without a locale there is nothing to predict, so the task ends silently.
                        val locale = S_2.m(r_2.a())?.lowercase(Locale.getDefault()) ?: return
                        val dense = M3.a_2.c(locale, jsonObject)
                        val buttonFeatures = M3.a_2.e(buttonText, owner.G, locale)

                        if (dense != null) {
                            val predictedEvent =
                                J3.e_2.f(J3.c_2.MTML_APP_EVENT_PREDICTION, arrayOf(dense), arrayOf(buttonFeatures))
                                    ?: return

                            // Only the first prediction is used.
                            val event = predictedEvent[0]
                            M3.b_2.a(eventName, event)
                            // Every prediction is recorded for eventName, but "other" is not
                            // passed on to M3.a_2.j.
                            if (event != "other") {
                                M3.a_2.j(event, buttonText, dense)
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                } catch (t: Throwable) {
                    T3.a_2.a(t, M3.f_2::class.java)
                }
            }

            2 -> {
                val sdkInstance = first as SdkInstance
                val context = second as Context
                val eventName = third as String
                val attributes = fourth as app.inapp2.InAppCampaignHolder
                provider.SharedStorage.getController(sdkInstance).trackEvent(context, eventName, attributes)
            }

            3 -> {
                val job = first as J_2
                val callClientDataCallback = second as H_2
                val requestId = job.E
                val error = fourth as X0.A_2
                val state = third as X0.D_2
                callClientDataCallback.q(requestId, state, error)
            }

            4 -> {
                val builder = fourth as StringBuilder
                val s = builder.toString()
                val logger = first as yb.g_2
                val message = third as String
                val mdcAttribute = second as String
                logger.b(s, message, mdcAttribute)
            }

            5 -> {
                val window = first as Window
                // peekDecorView returns null before the decor view exists; then neither the
                // callback nor the view is touched.
                val view = window.peekDecorView()
                if (view != null) {
                    window.callback = second as Window.Callback?
                    io.sentry.android.core.internal.util.f_2.b(view, third as Runnable?, fourth as C_2?)
                }
            }

            6 -> {
                val view = first as View
                val canvas = second as Canvas
                val logger = third as ILogger
                val countdownLatch = fourth as CountDownLatch
                // Throwable is caught, not just Exception, and the latch is counted down in
                // finally, so a thread waiting on it is released even when drawing fails.
                try {
                    view.draw(canvas)
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                } finally {
                    countdownLatch.countDown()
                }
            }

            7 -> {
                val transportContext = second as g4.j_2
                val backendName = transportContext.a
                val callback = third as d4.g_2
                val event = fourth as g4.i_2
                val scheduler = first as l4.a_2

                val log = l4.a_2.f
                try {
                    val backend = scheduler.c.a(backendName)
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val errorMsg = "Transport backend '$backendName' is not registered"
                        log.warning(errorMsg)
                        callback.b(IllegalArgumentException(errorMsg))
                    } else {
                        val decorated = (backend as e4.c_2).a(event)
                        val executor = scheduler.e
                        val task = X6.p_2(scheduler, transportContext, decorated, 9)
                        (executor as n4.h_2).m(task)
                        // Null is passed once the task is handed to the executor; a failure before
                        // that is passed as the exception instead.
                        callback.b(null)
                    }
                } catch (e: Exception) {
                    log.warning("Error scheduling event ${e.message}")
                    callback.b(e)
                }
            }

            8 -> {
                val context = first as Context
                val handler = second as app.dispatch4.NotificationHandler
                val sdkInstance = handler.sdkInstance
                val token = third as String
                val detail = fourth as String

                try {
                    val res = app.dispatch4.PushInstanceProvider.getRepository(context, sdkInstance)
                    val coreInstanceProvider = res.localRepository

                    val primaryInstance = coreInstanceProvider.isPushEnabled()
                    // Nothing runs unless the push store is usable (SDK and storage enabled for
                    // the instance) and the init config's FCM registration flag is on.
                    if (!primaryInstance || !sdkInstance.initConfig.push.fcm.isRegistrationEnabled) {
                        return
                    }

                    val appContext = coreInstanceProvider.first as Context
                    val coreInstance = coreInstanceProvider.second as SdkInstance
                    val isEnabled = app.debuglog.ContextHelper.isInstanceEnabled(coreInstance) && app.debuglog.ContextHelper.isStorageEnabled(appContext, coreInstance)
                    if (!isEnabled) {
                        logging.GlobalLogger.log(coreInstance.logger, 0, null, null, U7.j_2.F, 7)
                        return
                    }

                    // The push store is checked again here, after the enable check, and a blank
                    // token is dropped.
                    if (token.isBlank() || !coreInstanceProvider.isPushEnabled()) {
                        return
                    }

                    handler.processPushToken(context, token, detail)
                } catch (e: Throwable) {
                    // Any Throwable, including one thrown by handler.a, is logged rather than
                    // propagated.
                    logging.GlobalLogger.log(sdkInstance.logger, 1, e, null, m9.b_2(handler, 0), 4)
                }
            }

            9 -> {
                val sdkInstance = first as SdkInstance
                val context = second as Context
                val trigger = third as I9.c_2
                val attributes = fourth as JSONObject
                val controller = app.inapp4.SdkRegistry.getController(sdkInstance)
                // This timestamp is taken once and stored in the new session.
                val now = System.currentTimeMillis()
                val session = testinappmodel.NortaVanData(
                    trigger.a,
                    attributes,
                    now,
                    trigger.d,
                )
                val instance = controller.sdkInstance
                logging.GlobalLogger.log(instance.logger, 0, null, null, app.inapp4.TestSessionLogSupplier(controller, session, 1), 7)
                val activeSession = app.inapp4.SdkRegistry.getRepository(context, instance).getNortaVanSession()
                // With no active session the new one is started directly; otherwise it is kept in
                // controller.j and a NEW_SESSION_STARTED job carrying the active session is
                // queued.
                if (activeSession == null) {
                    logging.GlobalLogger.log(instance.logger, 0, null, null, Z_2(26, controller), 7)
                    controller.startTestSession(context, session)
                } else {
                    controller.currentSession = session
                    logging.GlobalLogger.log(instance.logger, 0, null, null, Z_2(27, controller), 7)
                    val sessionEvent = app.session.SessionTerminationMeta(
                        app.session.SessionTerminationReason.NEW_SESSION_STARTED,
                        activeSession,
                    )
                    val job = app.inapp.createSessionTerminationTask(
                        context,
                        instance,
                        sessionEvent,
                    )
                    instance.taskHandler.submit(job)
                }
            }

            10 -> {
                val context = first as Context
                val sdkInstance = second as SdkInstance
                val campaigns = third as LinkedHashMap<Any?, Any?>
                val processor = MultiRoleHolder(context, sdkInstance)
                try {
                    logging.GlobalLogger.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        G8.f_2(processor, campaigns, 4),
                        7,
                    )
                    // When this check fails nothing is recorded by b0_2.r and no campaign is
                    // chosen.
                    if (!InAppUtils.isInAppEnabled(context, sdkInstance)) {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            V_2(
                                21,
                                processor,
                            ),
                            7,
                        )
                        return
                    }

                    InAppUtils.refreshInApps(context, sdkInstance)
                    // The campaign is chosen only from the map's keys; its entry is looked up
                    // afterwards.
                    val campaign = processor.selectCampaign(campaigns.keys.toList())
                    if (campaign == null) {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            V_2(28, processor),
                            7,
                        )
                        return
                    }
                    logging.GlobalLogger.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        s_2(processor, campaign, 4),
                        7,
                    )
                    // A chosen campaign with no entry in the map ends the task.
                    val entry = campaigns[campaign] as sdk.Event?
                    if (entry == null) {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            1,
                            null,
                            null,
                            V_2(26, processor),
                            6,
                        )
                        return
                    }
                    val payloadJson = entry.attributes
                    val request = A9.A_2(entry.name, app.debuglog.ContextHelper.currentMillis(), payloadJson)
                    val payload = processor.fetchCampaignPayload(campaign, request)
                    if (payload == null) {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            1,
                            null,
                            null,
                            V_2(27, processor),
                            6,
                        )
                        return
                    }
                    // Order matters: a campaign b0_2.l marks as self-handled goes to the q9
                    // controller, then a payload typed "SELF_HANDLED" goes to b0_2.s, and only the
                    // rest are shown through G_2.
                    val isSelfHandled = InAppUtils.isSelfHandledCampaign(campaign)
                    val listener = fourth as listeners.CampaignListener?
                    if (isSelfHandled) {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            V_2(
                                22,
                                processor,
                            ),
                            7,
                        )
                        app.inapp4.SdkRegistry.getInAppHandler(sdkInstance).showCampaign(context, campaign, payload, listener)
                        return
                    }

                    if (payload.templateType == "SELF_HANDLED") {
                        logging.GlobalLogger.log(
                            sdkInstance.logger,
                            0,
                            null,
                            null,
                            V_2(
                                23,
                                processor,
                            ),
                            7,
                        )
                        InAppUtils.processSelfHandledPayload(
                            sdkInstance,
                            payload as CampaignPayload,
                            campaign,
                            listener,
                        )
                        return
                    }

                    logging.GlobalLogger.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        V_2(
                            24,
                            processor,
                        ),
                        7,
                    )
                    val controller = processor.third
                    (controller as InAppComponents).viewHandler.buildAndShowInApp(context, campaign, payload)
                } catch (t: Throwable) {
                    logging.GlobalLogger.log(
                        sdkInstance.logger,
                        1,
                        t,
                        null,
                        V_2(
                            25,
                            processor,
                        ),
                        4,
                    )
                }
            }

            11 -> {
                val schedulers = first as List<v2.g_2>
                // Every scheduler receives the value before v2.i_2.b runs with the same list.
                for (scheduler in schedulers) {
                    scheduler.a((second as D2.j_2).a)
                }
                v2.i_2.b(third as I0.b_2, fourth as WorkDatabase, schedulers)
            }

            12 -> {
                val owner = first as va.c_2
                val imageUrl = third as String
                val imageManager = second as inapp.InterceptorRequest
                // The first element counts images saved; it is raised only when storage.r confirms
                // the file after J writes it.
                val isImagesDownloaded = fourth as IntArray
                val coreInstance = owner.d
                try {
                    logging.GlobalLogger.log(coreInstance.logger, 0, null, null, va.b_2(owner, imageUrl, 0), 7)
                    val bitmap = app.debuglog.ContextHelper.downloadBitmap(imageUrl)
                    if (bitmap != null) {
                        val name = owner.campaignId
                        val storage = imageManager.fileManager as files.FileStore
                        var isSaved: Boolean
                        try {
                            val fileName = app.debuglog.ContextHelper.getSha256ForString(imageUrl)
                            storage.saveImage(name, fileName, bitmap)
                            isSaved = storage.fileExists(name, fileName)
                        } catch (e: NoSuchAlgorithmException) {
                            val instance = imageManager.sdkInstance as SdkInstance
                            logging.GlobalLogger.log(
                                instance.logger,
                                1,
                                e,
                                null,
                                ya.a_2(imageManager, 1),
                                4,
                            )
                            isSaved = false
                        }
                        if (isSaved) {
                            logging.GlobalLogger.log(coreInstance.logger, 0, null, null, va.b_2(owner, imageUrl, 1), 7)
                            isImagesDownloaded[0]++
                        }
                    }
                } catch (t: Throwable) {
                    logging.GlobalLogger.log(coreInstance.logger, 1, t, null, va.a_2(owner, 3), 4)
                }
            }

            else -> {
                val holder = first as d1_2
                val currentValue = (holder.J as AtomicMarkableReference<*>).reference as String?
                val key = third as String
                val target = holder.D as y6.h_2
                // The three writes run in order j, h, i for the same key; each is skipped when its
                // input is null or empty.
                if (currentValue != null) {
                    target.j(key, (holder.J as AtomicMarkableReference<*>).reference as String)
                }
                val values = second as Map<String, String>
                if (!values.isEmpty()) {
                    target.h(key, values, false)
                }
                val items = fourth as List<Nothing>
                if (!items.isEmpty()) {
                    target.i(key, items)
                }
            }
        }
    }
}

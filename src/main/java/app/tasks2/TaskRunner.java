/*
 * Bundles many small deferred actions into one Runnable so that each can be posted to a Handler or
 * an executor. A constructor stores an integer tag and two operands, and run() switches on the
 * tag, casts the operands and performs the matching action. The actions cover phone-number
 * metadata collection, profile-write scheduling, media-player state and analytics events, session
 * bookkeeping, picture-in-picture polling, a background Flutter download channel, push-token
 * fan-out and several Sentry integration tasks. Some actions chain further runners: tag 0 posts a
 * tag-1 runner to the main looper, and tag 9 reposts the controller's stored runner. Each
 * operand's type is fixed by the tag, so a runner built with a mismatched tag fails at the first
 * cast.
 */
package app.tasks2;

import media.TrackFormat;
import media.VideoDimensions;

import platform.DeviceInfo;

import io.sentry.SentryEnvelope;

import loader.AppBundleInfo;

import player.DecoderCounts;
import player.DecoderReuseInfo;
import player.ExperimentFlags;
import player.PlayerListener;
import player.VideoSizeEvent;

import profiling.AsyncHandlers;
import profiling.ProfileWriteTask;

import source.ProgressivePeriod;
import source.PushPayload;

import jobs.IntentHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.s_2;
import android.view.Choreographer;
import android.view.Surface;

import androidx.fragment.app.M_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.moengage.pushbase.listener.TokenAvailableListener;

import video.SurfaceTextureOwner;

import kotlin.jvm.internal.Intrinsics;

import activity.BackDispatcher;
import activity.BackSupport;

import extractor.SeekMapping;
import extractor.UnseekableMapping;

import playback.WhereClause;

import pushlog.PushLogMessages;

import io.flutter.view.FlutterCallbackInformation;
import io.sentry.J1_2;
import io.sentry.ISentryExecutorService;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.P_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.internal.util.l;
import io.sentry.android.core.x_2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import injection.ResponseCallback;

import measurement.SdkLogger;

import vn.hunghd.flutterdownloader.DownloadWorker;

import io.flutter.plugin.common.MethodChannel;

import phone.PhoneNumberHelper;
import phone.PhoneNumberValue;

import plugin.CountryDataCallback;

import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.embedding.engine.dart.DartExecutor;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Ref.ObjectRef;

import sessions.SessionEntry;
import sessions.SessionHandle;
import sessions.SessionRegistry;
import sessions.SessionState;

import executors.SerialRunner;

import pip.PipController;
import pip.PlaybackSession;

import analytics.AnalyticsHub;
import analytics.EventTime;
import analytics.IndexedEventAction;

import callbacks.CounterEventAction;

import results.ResultReply;

import sync.BatchUploader;

import push.PushService;

import tokens.PushToken;

import logging.GlobalLogger;
import logging.LogInstance;

import kotlin.Lazy;

import render.NodeDrawer;

import app.dispatch2.DispatchRunnable;

import metadata.StreamHeaders;

/**
 * Runs one of several deferred actions; {@code tag} selects the action and
 * {@code owner} / {@code data} carry its two operands.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(); any value that matches no case, such as 29 or a negative
     * number, reaches the default branch that writes the replay cache.
     */
    public final int tag;
    /**
     * Second operand, typed by the tag: for example a Context for tags 2 and 10, a SeekMapping for
     * tag 3 and a TaskCompletionSource for tag 5.
     */
    public final Object data;
    /**
     * First operand, usually the object the action works on; for tag 1 it holds the country map
     * instead.
     */
    public final Object owner;
    /** The decoder reuse evaluation that goes with a new video format (tag 13 only). */
    public DecoderReuseInfo reuseInfo;

    /**
     * Builds a tag-13 runner: run() stores fingerprint as the player's current video format and
     * reports it together with sequenceBounds in an analytics event.
     */
    public TaskRunner(WhereClause streamGroup, TrackFormat fingerprint, DecoderReuseInfo sequenceBounds) {
        this.tag = 13;
        this.owner = streamGroup;
        this.data = fingerprint;
        this.reuseInfo = sequenceBounds;
    }

    /**
     * Used by tag 14: reports the decoder counters as analytics event 1020, timed against the
     * period tracker's reading period, and then clears the player's video format that tag 13
     * stored.
     */
    private final void clearPendingCallback() {
        WhereClause dispatcher = (WhereClause) this.owner;
        DecoderCounts counts = (DecoderCounts) this.data;
        dispatcher.getClass();
        // Empty block: only acquires the counters' monitor to see their latest values.
        synchronized (counts) {
        }
        PlayerListener listener = (PlayerListener) dispatcher.listener;
        int v = DeviceInfo.sdkLevel;
        ExperimentFlags player = listener.player;
        AnalyticsHub analytics = player.analytics;
        EventTime eventTime = analytics.eventTimeFor((PushPayload) analytics.periodTracker.readingPeriod);
        analytics.sendEvent(eventTime, 1020, new CounterEventAction(eventTime, counts, 12));
        player.videoFormat = null;
    }

    /**
     * Used by tag 10. Under the static lock c0 it creates the shared FlutterEngine e0 only when
     * none exists, looks up the Dart callback whose handle is saved in shared preferences (0 when
     * absent), and starts it with the bundle path and assets; unless that lookup fails, it then
     * wires a MethodChannel on the engine to this worker.
     */
    private final void initBackgroundChannel() {
        DownloadWorker downloadWorker = (DownloadWorker) this.owner;
        Context context = (Context) this.data;
        AtomicBoolean engineLock = DownloadWorker.c0;
        downloadWorker.getClass();
        synchronized (DownloadWorker.c0) {
            if (DownloadWorker.e0 == null) {
                SharedPreferences preferences = context.getSharedPreferences("vn.hunghd.downloader.pref", 0);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                long callbackHandle = preferences.getLong("callback_dispatcher_handle_key", 0L);
                DownloadWorker.e0 = new FlutterEngine(downloadWorker.D, null, false);
                FlutterCallbackInformation information = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
                if (information == null) {
                    downloadWorker.u("Fatal: failed to find callback");
                    // This return leaves the whole method, releasing c0 on exit, so no channel is
                    // created and L keeps its old value on this call.
                    return;
                }
                String bundlePath = (String) ((AppBundleInfo) ((ResponseCallback) x_2.i().D).appInfo).bundlePath;
                AssetManager assets = downloadWorker.D.getAssets();
                // The engine is read again from the static field and null-checked before the
                // callback is started.
                FlutterEngine engine = DownloadWorker.e0;
                if (engine != null) {
                    DartExecutor runner = engine.getDartExecutor();
                    if (runner != null) {
                        runner.executeDartCallback(new DartExecutor.DartCallback(assets, bundlePath, information));
                    }
                }
            }
        }
        // Reached when an engine already existed or has just been started; checkNotNull throws if
        // e0 is still null.
        FlutterEngine backgroundEngine = DownloadWorker.e0;
        Intrinsics.checkNotNull(backgroundEngine);
        DartExecutor backgroundRunner = backgroundEngine.getDartExecutor();
        MethodChannel channel = new MethodChannel(backgroundRunner, "vn.hunghd/downloader_background");
        // Stored on the worker so that tag 11 can later send lists through this channel.
        downloadWorker.L = channel;
        channel.setMethodCallHandler(downloadWorker);
    }

    /**
     * Used by tag 23: while holding monitor F it calls a(options) only if flag E is false, so the
     * check and the call are atomic against other code that locks F.
     */
    private final void startAnrIntegration() {
        AnrIntegration anrIntegration = (AnrIntegration) this.owner;
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.data;
        synchronized (anrIntegration.F) {
            if (!anrIntegration.E) {
                anrIntegration.a(sentryAndroidOptions);
            }
        }
    }

    private final void startSystemEventsIntegration() {
        SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.owner;
        SentryOptions options = (SentryOptions) this.data;
        synchronized (systemEventsBreadcrumbsIntegration.I) {
            if (!systemEventsBreadcrumbsIntegration.H) {
                systemEventsBreadcrumbsIntegration.a((SentryAndroidOptions) options);
            }
        }
    }

    @Override
    public final void run() {
        // Value that tag 3 gives period.dataType when the period is live; no other branch reads
        // it.
        int i = 7;
        boolean live = false;
        // Key handed to handlesByKey.remove in tag 7 only when attached.handle turns null between
        // its two reads.
        Integer noKey = null;
        switch (this.tag) {
            case 0:
                // Tag 0 builds a map keyed by region code, in the set's iteration order, that
                // holds each region's calling code, example numbers, masks derived from them and
                // its localized country name.
                LinkedHashMap countries = new LinkedHashMap();
                Iterator regionIterator = Collections.unmodifiableSet(PhoneNumberHelper.instance().supportedRegions).iterator();
                while (regionIterator.hasNext()) {
                    String region = (String) regionIterator.next();
                    LinkedHashMap regionInfo = new LinkedHashMap();
                    regionInfo.put("phoneCode", String.valueOf(PhoneNumberHelper.instance().countryCodeForRegion(region)));
                    // The key names pair example type 2 with mobile and type 1 with fixed line; a
                    // region without an example gets an empty number, so formatting still yields a
                    // string.
                    PhoneNumberValue mobileExample = PhoneNumberHelper.instance().exampleNumber(2, region);
                    if (mobileExample == null) {
                        mobileExample = new PhoneNumberValue();
                    }
                    PhoneNumberValue fixedLineExample = PhoneNumberHelper.instance().exampleNumber(1, region);
                    if (fixedLineExample == null) {
                        fixedLineExample = new PhoneNumberValue();
                    }
                    ((FilterOwner) this.owner).getClass();
                    // Format 3 feeds the national keys and format 2 the international ones; each
                    // mask comes from FilterOwner.maskFor applied to a fresh format call with the
                    // same arguments.
                    regionInfo.put("exampleNumberMobileNational", PhoneNumberHelper.instance().format(mobileExample, 3).toString());
                    regionInfo.put("exampleNumberFixedLineNational", PhoneNumberHelper.instance().format(fixedLineExample, 3).toString());
                    regionInfo.put("phoneMaskMobileNational", FilterOwner.maskFor(PhoneNumberHelper.instance().format(mobileExample, 3).toString()));
                    regionInfo.put("phoneMaskFixedLineNational", FilterOwner.maskFor(PhoneNumberHelper.instance().format(fixedLineExample, 3).toString()));
                    regionInfo.put("exampleNumberMobileInternational", PhoneNumberHelper.instance().format(mobileExample, 2).toString());
                    regionInfo.put("exampleNumberFixedLineInternational", PhoneNumberHelper.instance().format(fixedLineExample, 2).toString());
                    regionInfo.put("phoneMaskMobileInternational", FilterOwner.maskFor(PhoneNumberHelper.instance().format(mobileExample, 2).toString()));
                    regionInfo.put("phoneMaskFixedLineInternational", FilterOwner.maskFor(PhoneNumberHelper.instance().format(fixedLineExample, 2).toString()));
                    // A Locale with an empty language and this region yields the country name in
                    // the default display locale.
                    regionInfo.put("countryName", new Locale("", region).getDisplayCountry());
                    countries.put(region, regionInfo);
                }
                // Hands the finished map to a tag-1 runner on the main looper, so the callback
                // runs on the main thread even though the map was built on whatever thread ran tag
                // 0.
                new Handler(Looper.getMainLooper()).post(new TaskRunner((CountryDataCallback) this.data, countries));
                return;
            case 1:
                ((CountryDataCallback) this.data).deliver((LinkedHashMap) this.owner);
                return;
            // Tag 2 posts a ProfileWriteTask to the main looper after 5000 ms plus a random 0 to
            // 999 ms; for example, nextInt returning 420 gives 5420 ms. From API 28 the handler
            // comes from AsyncHandlers.create.
            case 2:
                ((ProfileInstallerInitializer) this.owner).getClass();
                Context context = (Context) this.data;
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new ProfileWriteTask(context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 3:
                // Tag 3 applies a SeekMapping to a progressive period. When streamHeaders is set,
                // the stored mapping is an UnseekableMapping, but the duration and seekability
                // below are still read from the given mapping.
                ProgressivePeriod period = (ProgressivePeriod) this.owner;
                StreamHeaders headers = period.streamHeaders;
                SeekMapping seekMapping = (SeekMapping) this.data;
                period.seekMapping = headers == null ? seekMapping : new UnseekableMapping(-9223372036854775807L);
                period.durationUs = seekMapping.getDurationUs();
                // The period is live only when its length is unknown and the duration equals that
                // same constant; a known length keeps live false, giving dataType 1, while a live
                // period gets 7.
                if (!period.lengthKnown && seekMapping.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                period.live = live;
                period.dataType = live ? i : 1;
                // A period that is already prepared reports the refreshed info to its listener;
                // otherwise preparation finishes now.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekMapping.isSeekable(), period.live);
                    return;
                } else {
                    period.finishPreparing();
                    return;
                }
            case 4:
                ((IntentHandler) this.owner).handle((Intent) this.data);
                return;
            case 5:
                // Tag 5 runs the Callable on the current thread and completes the source with its
                // result or its Exception; an Error is not caught, so it leaves the source
                // incomplete and propagates.
                TaskCompletionSource sink = (TaskCompletionSource) this.data;
                Callable computation = (Callable) this.owner;
                try {
                    sink.setResult(computation.call());
                    return;
                } catch (Exception e) {
                    sink.setException(e);
                    return;
                }
            case 6:
                // Tag 6 runs the handle's onStart, then publishes the handle on the entry before
                // firing onAttached, so onAttached sees entry.handle set.
                SessionEntry entry = (SessionEntry) this.owner;
                entry.getClass();
                SessionHandle handle = (SessionHandle) this.data;
                handle.onStart.run();
                entry.handle = handle;
                entry.onAttached.run();
                return;
            case 7:
                // Tag 7, under the registry's lock, moves an entry from pending to active and then
                // refreshes the affected entries.
                SessionRegistry registry = (SessionRegistry) this.owner;
                SessionEntry attached = (SessionEntry) this.data;
                synchronized (registry) {
                    // The snapshot is taken before the add, so the loop below refreshes only
                    // entries that were active beforehand; an entry that was already active is in
                    // the snapshot and is refreshed twice.
                    HashSet previous = new HashSet((HashSet) registry.active);
                    ((HashSet) registry.pending).remove(attached);
                    ((HashSet) registry.active).add(attached);
                    SessionHandle current = attached.handle;
                    ObjectRef stateBox;
                    // When the entry has no handle, no state box, or an inactive state, the
                    // handle's key, if any, is dropped from handlesByKey.
                    if (current == null || (stateBox = current.state) == null || !((SessionState) stateBox.element).isActive()) {
                        SessionHandle currentHandle = attached.handle;
                        if ((currentHandle != null ? currentHandle.key() : null) != null) {
                            HashMap handlesByKey = (HashMap) registry.handlesByKey;
                            SessionHandle latestHandle = attached.handle;
                            // The handle is read again here, so noKey is used only if it became
                            // null after the check above.
                            handlesByKey.remove(latestHandle != null ? latestHandle.key() : noKey);
                        }
                    }
                    registry.refresh(attached);
                    Iterator entryIterator = previous.iterator();
                    while (entryIterator.hasNext()) {
                        registry.refresh((SessionEntry) entryIterator.next());
                    }
                }
                return;
            case 8:
                // Tag 8 runs the command, and finally calls scheduleNext whether it returns or
                // throws, so a failing command does not stall the serial chain; its exception
                // still propagates out of run().
                Runnable command = (Runnable) this.owner;
                Intrinsics.checkNotNullParameter(command, "$command");
                SerialRunner serialRunner = (SerialRunner) this.data;
                Intrinsics.checkNotNullParameter(serialRunner, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }
            case 9:
                // Tag 9 polls every 100 ms, by reposting the controller's stored runner, for as
                // long as the activity stays in picture-in-picture mode.
                PipController pipController = (PipController) this.owner;
                Activity activity = pipController.activity;
                Intrinsics.checkNotNull(activity);
                if (activity.isInPictureInPictureMode()) {
                    Handler handler = pipController.handler;
                    Intrinsics.checkNotNull(handler);
                    TaskRunner pipCheck = pipController.pipCheck;
                    Intrinsics.checkNotNull(pipCheck);
                    handler.postDelayed(pipCheck, 100L);
                    return;
                } else {
                    // Once out of picture-in-picture, it deactivates the session, calls c() on the
                    // media session and drops it, then removes every pending callback and message
                    // from the handler and nulls the handler and pipCheck, which ends the polling.
                    PlaybackSession session = (PlaybackSession) this.data;
                    session.setActive(false);
                    s_2 mediaSession = session.mediaSession;
                    if (mediaSession != null) {
                        mediaSession.c();
                    }
                    session.mediaSession = null;
                    Handler handler2 = pipController.handler;
                    if (handler2 != null) {
                        handler2.removeCallbacksAndMessages(null);
                        pipController.handler = null;
                    }
                    pipController.pipCheck = null;
                    return;
                }
            case 10:
                initBackgroundChannel();
                return;
            case 11:
                // Tag 11 forwards the list over the channel set up by tag 10; if that channel is
                // not set yet, the list is dropped.
                MethodChannel progressChannel = ((DownloadWorker) this.owner).L;
                if (progressChannel != null) {
                    progressChannel.invokeMethod("", (ArrayList) this.data, null);
                    return;
                }
                return;
            case 12:
                // Tag 12 wraps the dimensions in a VideoSizeEvent and queues it under id 25 on the
                // player's listener set.
                WhereClause sizeDispatcher = (WhereClause) this.owner;
                sizeDispatcher.getClass();
                int v = DeviceInfo.sdkLevel;
                ExperimentFlags sizePlayer = ((PlayerListener) sizeDispatcher.listener).player;
                sizePlayer.getClass();
                VideoSizeEvent sizeEvent = new VideoSizeEvent((VideoDimensions) this.data);
                sizePlayer.listeners.queueEvent(25, sizeEvent);
                return;
            case 13:
                // Tag 13 records the format on the player and then sends event 1017 with it and
                // reuseInfo, timed at the hub's current event time; tag 14 later clears the same
                // field.
                WhereClause formatDispatcher = (WhereClause) this.owner;
                formatDispatcher.getClass();
                int v2 = DeviceInfo.sdkLevel;
                PlayerListener formatListener = (PlayerListener) formatDispatcher.listener;
                TrackFormat format = (TrackFormat) this.data;
                ExperimentFlags formatPlayer = formatListener.player;
                formatPlayer.videoFormat = format;
                AnalyticsHub formatAnalytics = formatPlayer.analytics;
                EventTime formatTime = formatAnalytics.currentEventTime();
                formatAnalytics.sendEvent(formatTime, 1017, new IndexedEventAction(formatTime, format, this.reuseInfo, 21));
                return;
            case 14:
                clearPendingCallback();
                return;
            case 15:
                // Tag 15 swaps the video surface: the new Surface is stored and given to each
                // listener's player first, and the old texture and surface are released only
                // afterwards, so the players move off them before they are freed.
                SurfaceTextureOwner textureOwner = (SurfaceTextureOwner) this.owner;
                SurfaceTexture surfaceTexture = textureOwner.surfaceTexture;
                Surface surface = textureOwner.surface;
                SurfaceTexture newTexture = (SurfaceTexture) this.data;
                Surface newSurface = new Surface(newTexture);
                textureOwner.surfaceTexture = newTexture;
                textureOwner.surface = newSurface;
                Iterator listenerIterator = textureOwner.listeners.iterator();
                while (listenerIterator.hasNext()) {
                    ((PlayerListener) listenerIterator.next()).player.setVideoSurface(newSurface);
                }
                // Either old object may be null, and each is released only if it was set.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 16:
                // Tag 16 passes data to the reply's send unchanged; only the reply itself is
                // null-checked.
                ResultReply reply = (ResultReply) this.owner;
                Intrinsics.checkNotNullParameter(reply, "this$0");
                reply.send(this.data);
                return;
            case 17:
                // Tag 17 hands the owner and the back dispatcher to BackSupport to add its
                // observer.
                BackSupport._access$addObserverForBackInvoker((M_2) this.owner, (BackDispatcher) this.data);
                return;
            case 18:
                ((BatchUploader) this.owner).sink.accept((ArrayList) this.data);
                return;
            case 19:
                // Tag 19 gives every registered listener its own PushToken built from the token,
                // with service FCM.
                LinkedHashSet tokenListeners = (LinkedHashSet) this.owner;
                Intrinsics.checkNotNullParameter(tokenListeners, "$listeners");
                String token = (String) this.data;
                PushService pushService = PushService.FCM;
                try {
                    Iterator tokenIterator = tokenListeners.iterator();
                    while (tokenIterator.hasNext()) {
                        TokenAvailableListener tokenListener = (TokenAvailableListener) tokenIterator.next();
                        // The per-listener try logs a failing listener and lets the rest still
                        // receive the token.
                        try {
                            tokenListener.a(new PushToken(token, pushService));
                        } catch (Throwable listenerError) {
                            LogInstance logCompanion = GlobalLogger.defaultLogger;
                            SdkLogger.log(1, listenerError, null, PushLogMessages.listenerFailure, 4);
                        }
                    }
                    return;
                } catch (Throwable dispatchError) {
                    LogInstance logCompanion = GlobalLogger.defaultLogger;
                    SdkLogger.log(1, dispatchError, null, PushLogMessages.dispatchFailure, 4);
                    return;
                }
            case 20:
                J1_2 payload = (J1_2) this.data;
                ((io.sentry.k_2) this.owner).i(payload);
                return;
            case 21:
                // Tag 21 closes the executor, waiting up to the options' shutdown timeout.
                long shutdownTimeoutMillis = ((io.sentry.A_2) this.owner).a.getShutdownTimeoutMillis();
                ((ISentryExecutorService) this.data).close(shutdownTimeoutMillis);
                return;
            case 22:
                // Tag 22 serializes the envelope gzip-compressed into an HTTP connection to
                // spotlight and logs the response code.
                SentryEnvelope envelope = (SentryEnvelope) this.data;
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.owner;
                try {
                    SentryOptions spotlightOptions = spotlightIntegration.D;
                    // This exception is caught by the outer catch below and logged as a connection
                    // error.
                    if (spotlightOptions == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured spotlight URL wins; otherwise a default local address is chosen
                    // depending on whether the platform is Android.
                    HttpURLConnection connection = SpotlightIntegration.e(spotlightOptions.getSpotlightConnectionUrl() != null
                            ? spotlightIntegration.D.getSpotlightConnectionUrl()
                            : io.sentry.util.Platform.isAndroid() ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    // Try-with-resources closes both streams before catch and finally run, so the
                    // gzip trailer is written before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        spotlightIntegration.D.getSerializer().serialize(envelope, gzipStream);
                    } catch (Throwable submitError) {
                        spotlightIntegration.E.log(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", submitError);
                    } finally {
                        // Runs after both a successful and a failed submission.
                        int responseCode = connection.getResponseCode();
                        spotlightIntegration.E.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(responseCode));
                        SpotlightIntegration.a(connection);
                    }
                } catch (Exception e) {
                    spotlightIntegration.E.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 23:
                startAnrIntegration();
                return;
            case 24:
                startSystemEventsIntegration();
                return;
            case 25:
                // Tag 25: Choreographer.getInstance works only on a thread that has a Looper; on
                // any failure M stays unchanged and the error is logged.
                l frameCollector = (l) this.owner;
                frameCollector.getClass();
                try {
                    frameCollector.M = Choreographer.getInstance();
                } catch (Throwable choreographerError) {
                    SentryLevel level = SentryLevel.ERROR;
                    ((P_2) this.data).log(level, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", choreographerError);
                }
                return;
            case 26:
                // Tag 26 draws the node tree into the bitmap L through a canvas using the lazily
                // built matrix N, passes the bitmap to H.t, and only then sets Q to true and O to
                // false.
                io.sentry.android.replay.x_2 recorder = (io.sentry.android.replay.x_2) this.owner;
                Intrinsics.checkNotNullParameter(recorder, "this$0");
                io.sentry.android.replay.viewhierarchy.e_2 rootNode = (io.sentry.android.replay.viewhierarchy.e_2) this.data;
                final Bitmap bitmap = recorder.L;
                Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) ((Lazy) recorder.N).getValue());
                rootNode.c(new NodeDrawer(recorder, 4, canvas));
                recorder.H.t(bitmap);
                recorder.Q.set(true);
                recorder.O.set(false);
                return;
            case 27:
                // Tags 27 and 28 run a task and catch any Throwable, logging it with a fixed task
                // name so that it does not escape the executing thread.
                DispatchRunnable captureTask = (DispatchRunnable) this.owner;
                SentryOptions captureOptions = (SentryOptions) this.data;
                try {
                    captureTask.run();
                    return;
                } catch (Throwable captureError) {
                    captureOptions.getLogger().log(SentryLevel.ERROR, "Failed to execute task ".concat("WindowRecorder.capture"), captureError);
                    return;
                }
            case 28:
                DispatchRunnable finalizeTask = (DispatchRunnable) this.owner;
                SentryOptions replayOptions = (SentryOptions) this.data;
                Intrinsics.checkNotNullParameter(replayOptions, "$options");
                try {
                    finalizeTask.run();
                    return;
                } catch (Throwable finalizeError) {
                    replayOptions.getLogger().log(SentryLevel.ERROR, "Failed to execute task ".concat("ReplayIntegration.finalize_previous_replay"), finalizeError);
                    return;
                }
            default:
                // Default branch for every tag not matched above: passes the id and the file name
                // replay.json to q.
                io.sentry.cache.g_2 replayCache = (io.sentry.cache.g_2) this.owner;
                replayCache.q((io.sentry.protocol.SentryId) this.data, "replay.json");
                return;
        }
    }

    /**
     * General constructor for tags whose operands are passed directly; reuseInfo stays null.
     */
    public TaskRunner(Object owner, int tag, Object data) {
        this.tag = tag;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Builds a tag-19 runner that delivers token to each listener in listeners.
     */
    public TaskRunner(LinkedHashSet listeners, String token) {
        this.tag = 19;
        PushService service = PushService.FCM;
        this.owner = listeners;
        this.data = token;
    }

    /**
     * Builds a tag-1 runner, storing countries in owner and the callback in data, which is the
     * reverse of the parameter order; run() reads them that way.
     */
    public TaskRunner(CountryDataCallback callback, LinkedHashMap countries) {
        this.tag = 1;
        this.data = callback;
        this.owner = countries;
    }
}

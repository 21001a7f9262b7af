/*
 * Runs one of many unrelated jobs from a single Runnable type: the integer kind, fixed at
 * construction, selects a branch in run(), and that branch casts target back to the object the job
 * needs. The general constructor accepts any kind and target pair, while the other three fix the
 * kind: a table-observer client with table names gives kind 0, a lambda gives kind 6 and a
 * main-thread monitor gives kind 11. Kinds 20, 25, 27 and 28 delegate to private helpers. Kind 21
 * builds a new kind-20 instance and submits it to an executor, so this class both schedules and
 * performs the emoji font load. Any kind outside 0 to 28 falls to the else branch, which dismisses
 * a view.
 */
package app.dispatch2

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import tasks.Task
import campaigns.CampaignRepositories
import app.inapp4.InAppController
import app.inapp4.InAppUtils
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.u1_2
import compat.EmojiMetadataRepo
import compat.LoaderHolder
import connectivity.NetworkWatcher
import display.CampaignDisplay
import drawn.DrawnExecutor
import drawn.DrawnReporter
import emoji.FontMetadataLoader
import entities.CampaignEntity
import events.ViewEvent
import events.ViewEventType
import java.util.concurrent.ExecutorService
import filters.IndexedFileFilter
import fonts.TypefaceFactory
import functions.IndexedFunction
import futures.CancellationState
import io.flutter.embedding.engine.FlutterJNI
import io.sentry.ReplayRecording
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.replay.D_2
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.y_2
import io.sentry.cache.PersistingScopeObserver
import io.sentry.o1_2
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.dispatch2.DispatchRunnable
import loader.EngineLoader
import logging.RemoteLogSink
import measurement.SdkLogger
import network.NetworkTypes
import app.moengage.support.MoEUtils
import app.inapp2.InAppCampaignHolder
import playback.SurfaceListener
import plugin.PlayerSession
import plugin.TableObserverClient
import push.RichPushRegistry
import resources.SharedResource

import sorting.IndexedComparator
import metadata.KeyValueMetadata
import storage.CampaignPayloads
import keys.KeyValueMap
import store.MetadataWriter
import io.sentry.util.HintUtils
import io.sentry.util.FileUtils
import support.IoUtils
import app.dispatch.TaskRunnable
import io.sentry.DateUtils
import ui.DismissibleView
import video.SurfaceOwner

/**
 * Unchecked casts are suppressed because target is stored as Any? and branches cast it back to
 * generic types such as Pair, AtomicReference or a lambda. A target of the wrong type for its kind
 * is not caught at construction; it fails with ClassCastException only when run() executes.
 */
@Suppress("UNCHECKED_CAST")
class DispatchRunnable : Runnable {
    /**
     * Selects the branch taken in run(). It is set once in a constructor and never changes, so an
     * instance performs the same job every time it is run.
     */
    @JvmField
    val kind: Int
    /**
     * The object the selected job works on; its required type depends on kind. For kind 0 it holds
     * a Pair of client and table names, and for kind 6 a () -> Unit block.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Packs the client and the tables into a Pair so that kind 0 can destructure them again in
     * run().
     */
    constructor(client: TableObserverClient, tables: Array<String>) {
        kind = 0
        target = client to tables
    }

    /**
     * Wraps the block for kind 6, which logs before running it and catches anything it throws.
     */
    constructor(block: () -> Unit) {
        kind = 6
        target = block
    }

    /**
     * Only the monitor is stored as target; when run, kind 11 resets its timestamp and flag.
     */
    constructor(monitor: io.sentry.android.core.a_2, config: o1_2) {
        kind = 11
        target = monitor
    }

    /**
     * Fetches a font, builds a typeface from it, memory-maps the font file and passes the
     * resulting metadata repo to the loader's callback through A; any failure goes to the same
     * callback through z instead. It returns before doing any work if the callback is already null
     * under the lock. Each callback call is made while holding the lock, so it cannot interleave
     * with code that clears the callback under that lock. cleanUp runs after both the success call
     * and the failure call.
     */
    private fun loadEmojiTypeface() {
        val compatInitializer = target as FontMetadataLoader
        synchronized(compatInitializer.lock) {
            if (compatInitializer.callback == null) {
                return
            }
        }

        // Everything below, including the RuntimeExceptions thrown for a non-zero result code or a
        // missing buffer or typeface, ends in the catch and is reported through z.
        try {
            val result = compatInitializer.fetchFont()
            val resultCode = result.resultCode

            if (resultCode == 2) {
                // waits for any current holder of the lock
                synchronized(compatInitializer.lock) {
                }
            }
            // A result code of 2 passes the wait above but still fails here, because only 0 goes
            // on; for example, code 1 is reported as "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            // The trace sections are nested. The outer section wraps the whole build and is closed
            // in the outer finally, and each inner section is closed in its own finally, so every
            // begin is matched by an end even when creation throws.
            val metadataList = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = compatInitializer.context
                val fonts = arrayOf(result)
                Trace.beginSection(u1_2.p("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                // The font file is mapped from the result URI separately from the typeface. Both
                // must be non-null before the repo is built.
                val buffer = IoUtils.mmap(compatInitializer.context, result.uri)

                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    // As the last expression of the try, the new repo becomes the value of the
                    // whole block and so becomes metadataList.
                    EmojiMetadataRepo(typeface, io.sentry.config.a_2.o(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock. If it was cleared while the font was
            // loading, the result is dropped.
            synchronized(compatInitializer.lock) {
                compatInitializer.callback?.A(metadataList)
            }

            compatInitializer.cleanUp()
            return
        } catch (t: Throwable) {
            synchronized(compatInitializer.lock) {
                compatInitializer.callback?.z(t)
            }
            compatInitializer.cleanUp()
        }
    }

    /**
     * Checks the bundle carried by the intent data, makes sure the registry singleton exists, then
     * queues a task on the handler chosen for that bundle. The registry is created with
     * double-checked locking: the outer null test skips the lock once an instance exists, and the
     * re-check inside the class lock stops two threads from each creating one. If handlerFor
     * returns null, nothing is submitted.
     */
    private fun handleRichPushIntent() {
        val intentData = target as io.sentry.android.core.x_2
        MoEUtils.checkPushAppId(intentData.F as Bundle)

        if (RichPushRegistry.instance == null) {
            synchronized(RichPushRegistry::class.java) {
                RichPushRegistry.instance = RichPushRegistry.instance ?: RichPushRegistry(0)
            }
        }
        // The task is handed to the handler's taskHandler instead of running on this thread.
        RichPushRegistry.handlerFor(intentData.F as Bundle)?.let { handler ->
            handler.taskHandler.submit(Task("MOE_RICH_PUSH_INTENT_ACTION_TASK", false, io.sentry.cache.e_2(handler, 16, intentData)))
        }
    }

    /**
     * Takes the marked value out of the AtomicMarkableReference and writes it under the task's id.
     * Reading the mark and clearing it happen together under the reference's monitor, so two runs
     * of this method cannot both see the same mark and write twice. The write itself is done
     * outside the lock. An unmarked reference leads to no write.
     */
    private fun flushPendingReference() {
        val task = target as KeyValueMetadata
        val pendingValue = task.pendingValue as AtomicMarkableReference<String?>

        var referenceToFlush: String? = null
        // A separate flag is needed because the stored reference may itself be null, so a null
        // referenceToFlush cannot tell "nothing marked" from "marked null".
        var hasReferenceToFlush = false

        synchronized(pendingValue) {
            if (pendingValue.isMarked) {
                referenceToFlush = pendingValue.reference
                // Only the mark is cleared. The value stays in place, so later reads still see the
                // last value.
                pendingValue.set(referenceToFlush, false)
                hasReferenceToFlush = true
            }
        }

        if (hasReferenceToFlush) {
            (task.writer as MetadataWriter).writeValue(task.id as String, referenceToFlush)
        }
    }

    /**
     * Clears the holder's state reference first. Then, under the holder's monitor, it takes the
     * marked key-value map through toMap and clears the mark, and writes the result through the
     * writer of the KeyValueMetadata held in campaignId, passing isActive along. The write happens
     * after the lock is released. If the map is unmarked, nothing is written.
     */
    private fun flushPendingEvents() {
        val task = target as InAppCampaignHolder
        (task.state as AtomicReference<Any?>).set(null)

        var eventsToFlush: Map<String, String>? = null
        synchronized(task) {
            val values = task.value as AtomicMarkableReference<KeyValueMap>
            if (values.isMarked) {
                eventsToFlush = values.reference.toMap()
                values.set(values.reference, false)
            }
        }

        eventsToFlush?.let {
            val delegate = task.campaignId as KeyValueMetadata
            (delegate.writer as MetadataWriter).writeKeys(delegate.id as String, it, task.isActive)
        }
    }

    /**
     * Each branch casts target to its own type, and branches share no state inside this class.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Destructures the Pair built by the two-argument constructor.
                val (client, tables) = target as Pair<TableObserverClient, Array<String>>
                client.notifyObserversByTableNames(tables)
            }
            // Publishes state 3 (playing) if the player reports that it is playing, otherwise
            // state 2 (paused), with the current position, speed 1 and the elapsedRealtime clock.
            // It then reschedules progressTask one second later, so the session keeps receiving
            // position updates for as long as that task posts this runnable again. A null player
            // counts as not playing, with position 0. progressTask must be non-null, or !! throws.
            1 -> {
                val task = target as PlayerSession
                val wasPlaying = task.player?.isPlaying() == true
                val state: PlaybackStateCompat = if (wasPlaying) {
                    PlaybackStateCompat(3, task.player?.currentPosition ?: 0L, 0L, 1f, 256L, 0, null, SystemClock.elapsedRealtime(), ArrayList(), -1L, null)
                } else {
                    PlaybackStateCompat(2, task.player?.currentPosition ?: 0L, 0L, 1f, 256L, 0, null, SystemClock.elapsedRealtime(), ArrayList(), -1L, null)
                }
                task.mediaSession?.h(state)
                task.handler?.postDelayed(task.progressTask!!, 1000L)
            }
            // Pause must come first: ON_PAUSE is sent when E is 0 and F records it. ON_STOP is
            // sent only when D is also 0 and F is set, after which G is set, so a stop is never
            // sent without a pause sent before it.
            2 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.I
                if (owner.E == 0) {
                    owner.F = true
                    registry.e(androidx.lifecycle.n_2.ON_PAUSE)
                }
                if (owner.D == 0 && owner.F) {
                    registry.e(androidx.lifecycle.n_2.ON_STOP)
                    owner.G = true
                }
            }
            3 -> {
                (target as com.google.android.material.timepicker.e_2).m()
            }
            // Decrements the count and calls release only when it reaches exactly zero; a count
            // still above zero does nothing. Going below zero throws with the count as its
            // message; for example, a count of 0 becomes -1 and throws
            // IllegalStateException("-1").
            4 -> {
                val helper = target as SharedResource
                helper.refCount--
                when {
                    helper.refCount > 0 -> {}
                    helper.refCount < 0 -> throw IllegalStateException(helper.refCount.toString())
                    else -> helper.releaseAction.release()
                }
            }
            // When a surface exists, it is detached from every listener's player before it is
            // released, so no player keeps drawing to a released surface. The surface texture is
            // also released, and both fields are set to null, so a second run finds nothing to
            // release.
            5 -> {
                val renderer = target as SurfaceOwner
                val oldSurface = renderer.surface
                if (oldSurface != null) {
                    for (listener in renderer.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                renderer.surfaceTexture?.release()
                oldSurface?.release()
                renderer.surfaceTexture = null
                renderer.surface = null
            }
            // Logs at the default level before the block runs, and at level 1 with the throwable
            // if it fails. The throwable is swallowed, so the thread executing this runnable never
            // sees it.
            6 -> {
                val block = target as () -> Unit
                try {
                    SdkLogger.print { "short-lived background worker" }
                    block.invoke()
                } catch (throwable: Throwable) {
                    SdkLogger.print(1, throwable) { "failed short-lived background worker" }
                }
            }
            7 -> {
                // Runs the pending runnable at most once per run. The field is cleared only after
                // the runnable returns normally.
                val p = target as DrawnExecutor
                p.pendingRunnable?.let {
                    it.run()
                    p.pendingRunnable = null
                }
            }
            8 -> DrawnReporter.report(target as DrawnReporter)
            9 -> {
                // Looks up the capabilities of the currently active network, maps them to a
                // network type and sends that type to the watcher's sink.
                val watcher = target as NetworkWatcher
                val sink = watcher.eventSink
                val manager = watcher.connectivity.connectivityManager as ConnectivityManager
                sink.send(NetworkTypes.fromCapabilities(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            10 -> (target as io.flutter.plugin.platform.i_2).f(false)
            11 -> {
                // Uses uptimeMillis, which pauses during deep sleep, unlike the elapsedRealtime
                // clock used by kind 1.
                val mainThreadChecker = target as io.sentry.android.core.a_2
                mainThreadChecker.K = SystemClock.uptimeMillis()
                mainThreadChecker.L.set(false)
            }
            12 -> (target as io.sentry.android.core.d_2).a.a.Y()
            13 -> {
                (target as io.sentry.android.core.p_2).a(null, true)
            }
            14 -> {
                // Under lock G, unregisters the stored callback J if there is one, then logs its
                // removal. An unregister failure is only logged as a warning, and without a
                // connectivity manager the unregister is skipped. J is set to null in every case,
                // so a later run skips the whole block.
                val g = target as NetworkBreadcrumbsIntegration
                synchronized(g.G) {
                    if (g.J != null) {
                        val context = g.D
                        val logger = g.F
                        val callback = g.J
                        val connectivityManager = EmojiMetadataRepo.getConnectivityManager(context, logger)
                        if (connectivityManager != null) {
                            try {
                                connectivityManager.unregisterNetworkCallback(callback)
                            } catch (t: Throwable) {
                                logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", t)
                            }
                        }
                        g.F.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    g.J = null
                }
            }
            15 -> {
                // Restores an unfinished replay from the previous run. It reads the stored replay
                // id, rebuilds the last segment from the ".ongoing_segment" key=value file and the
                // frames on disk, and captures that segment through the hub if the capture
                // succeeds. Every normal exit calls m exactly once: with the stored id after a
                // restore attempt, and with an empty string when there is no observer, no id, an
                // empty id or no usable segment.
                val integration = target as ReplayIntegration
                val options = integration.G
                val scopeObserver = options.findPersistingScopeObserver()

                scopeObserver?.let { observer ->
                    val replayIdStr = observer.read(options, "replay.json", String::class.java)
                    if (replayIdStr != null) {
                        val replayId = io.sentry.protocol.SentryId(replayIdStr)
                        // The empty id means no replay was recorded, so there is nothing to
                        // restore.
                        if (replayId == io.sentry.protocol.SentryId.EMPTY_ID) {
                            integration.m("")
                            return
                        }
                        // Each replay has its own cache directory, named "replay_" followed by the
                        // id.
                        val dir = if (!options.cacheDirPath.isNullOrEmpty()) {
                            File(options.cacheDirPath, "replay_$replayId").also { it.mkdirs() }
                        } else {
                            options.logger.log(SentryLevel.WARNING, "SentryOptions.cacheDirPath is not set, session replay is no-op")
                            null
                        }
                        val ongoingSegment = File(dir, ".ongoing_segment")
                        val lastSegment = if (!ongoingSegment.exists()) {
                            options.logger.log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId)
                            FileUtils.deleteRecursively(dir)
                            null
                        } else {
                            // Each line is split at its first "=" only, so a value may contain
                            // "=". For example, "replay.screen-at-start=a=b" gives the value
                            // "a=b". If a key repeats, its last value wins.
                            val map = mutableMapOf<String, String>()
                            ongoingSegment.bufferedReader().use {
                                for (line in it.lineSequence()) {
                                    val (key, value) = line.split("=", limit = 2)
                                    map[key] = value
                                }
                            }

                            val heightOrNull = map["config.height"]?.toIntOrNull()
                            val widthOrNull = map["config.width"]?.toIntOrNull()
                            val frameRateOrNull = map["config.frame-rate"]?.toIntOrNull()
                            val bitRateOrNull = map["config.bit-rate"]?.toIntOrNull()
                            val segmentIdOrNull = map["segment.id"]?.toIntOrNull()
                            // A missing or unparsable timestamp or replay type becomes null
                            // through runCatching instead of throwing, which sends the replay to
                            // the delete path below.
                            val segmentTimestampOrNull = runCatching { DateUtils.getDateTime(map["segment.timestamp"] ?: "") }.getOrNull()
                            val replayTypeOrNull = runCatching { SentryReplayEvent.ReplayType.valueOf(map["replay.type"] ?: "") }.getOrNull()
                            val screenAtStart = map["replay.screen-at-start"]

                            // A segment id of -1 is rejected just like a missing one. Any missing
                            // required value deletes the whole replay directory; screenAtStart is
                            // the only optional entry.
                            if (heightOrNull == null || widthOrNull == null || frameRateOrNull == null || bitRateOrNull == null || segmentIdOrNull == null || segmentIdOrNull == -1 || segmentTimestampOrNull == null || replayTypeOrNull == null) {
                                options.logger.log(SentryLevel.DEBUG, "Incorrect segment values found for replay: %s, deleting the replay", replayId)
                                FileUtils.deleteRecursively(dir)
                                null
                            } else {
                                val config = y_2(widthOrNull, heightOrNull, 1f, 1f, frameRateOrNull, bitRateOrNull)
                                val recorderConfig = io.sentry.android.replay.k_2(options, replayId)
                                // The array returned by listFiles is not used. The frames are then
                                // read from recorderConfig.J.
                                recorderConfig.e()?.listFiles(IndexedFileFilter(2, recorderConfig))
                                val frames = recorderConfig.J
                                if (frames.isEmpty()) {
                                    options.logger.log(SentryLevel.DEBUG, "No frames found for replay: %s, deleting the replay", replayId)
                                    FileUtils.deleteRecursively(dir)
                                    null
                                } else {
                                    frames.sortWith(IndexedComparator(7))
                                    val replayType = replayTypeOrNull
                                    // Only a SESSION replay keeps its stored segment id and
                                    // timestamp. Any other type restarts at segment 0 and takes
                                    // its start time from the first frame after sorting.
                                    val newSegmentId = if (replayTypeOrNull == SentryReplayEvent.ReplayType.SESSION) segmentIdOrNull else 0
                                    val segmentTimestamp = if (replayTypeOrNull != SentryReplayEvent.ReplayType.SESSION) {
                                        DateUtils.getDateTime(frames.first().b)
                                    } else {
                                        segmentTimestampOrNull
                                    }
                                    // The duration runs from the segment start to the last frame,
                                    // plus one frame interval. For example, a start at 10 000 ms,
                                    // a last frame at 14 000 ms and 10 fps give 4 000 + 100 = 4
                                    // 100 ms. Integer division makes the added interval 0 when the
                                    // frame rate is above 1000.
                                    val duration = frames.last().b - segmentTimestamp.time + 1000 / frameRateOrNull
                                    // A missing recording entry, a null deserialized recording or
                                    // a null payload all give an empty event list.
                                    val recording = map["replay.recording"]?.let {
                                        val replayRecording = options.serializer.deserialize(StringReader(it), ReplayRecording::class.java) as ReplayRecording?
                                        replayRecording?.payload?.let { events -> LinkedList(events) } ?: emptyList()
                                    } ?: emptyList()
                                    io.sentry.android.replay.e_2(config, recorderConfig, segmentTimestamp, newSegmentId, duration, replayType, screenAtStart, recording.sortedWith(IndexedComparator(8)))
                                }
                            }
                        }
                        if (lastSegment == null) {
                            integration.m("")
                            return
                        }
                        // The stored breadcrumbs are passed on unchanged; a value that is not a
                        // List becomes null.
                        val jsons = observer.read(options, "breadcrumbs.json", List::class.java) as? List<*>
                        val captureResult = io.sentry.android.replay.capture.j_2.a(
                            integration.H,
                            options,
                            lastSegment.e,
                            lastSegment.c,
                            replayId,
                            lastSegment.d,
                            lastSegment.a.b,
                            lastSegment.a.a,
                            lastSegment.f,
                            lastSegment.b,
                            lastSegment.a.e,
                            lastSegment.a.f,
                            lastSegment.g,
                            jsons,
                            LinkedList(lastSegment.h)
                        )

                        // Only a result of type k_2 is sent, and only when the hub is set. The
                        // recording travels in the hint that goes with the captured replay.
                        if (captureResult is io.sentry.android.replay.capture.k_2) {
                            val hint = HintUtils.createWithTypeCheckHint(io.sentry.android.replay.n_2())
                            val hub = integration.H
                            if (hub != null) {
                                hint.replayRecording = captureResult.b
                                hub.captureReplay(captureResult.a, hint)
                            }
                        }
                        integration.m(replayIdStr)
                        return
                    }
                }
                integration.m("")
                return
            }
            16 -> {
                // Unless flag D is set, replaces the window manager's views list with the list
                // returned by applying add to the old list. Both the window manager and the field
                // come from lazy reflective holders, and if either is null nothing changes. Any
                // failure is only logged under the tag "WindowManagerSpy".
                val v = target as io.sentry.android.replay.v_2
                if (!v.D.get()) {
                    val add = IndexedFunction(13, v)
                    try {
                        val mWindowManager = (io.sentry.android.replay.B_2.b as Lazy<*>).value
                        if (mWindowManager != null) {
                            val mViewsField = (io.sentry.android.replay.B_2.c as Lazy<*>).value as Field?
                            if (mViewsField != null) {
                                val oldViews = mViewsField.get(mWindowManager) as ArrayList<View>
                                mViewsField.set(mWindowManager, add(oldViews))
                            }
                        }
                    } catch (t: Throwable) {
                        Log.w("WindowManagerSpy", t)
                    }
                }
            }
            17 -> {
                // Checks in order that the recorder is not paused, that it does not have to repeat
                // the last frame, and that the root view has a positive size, is shown and has a
                // window. It then posts a TaskRunnable of kind 27 to do the capture. Each failed
                // check logs at DEBUG and returns from run(). If K is null, nothing happens.
                val recorder = target as D_2

                recorder.K?.let { screenshotRecorder ->
                    val recorderConfig = screenshotRecorder.P.get()
                    val options = screenshotRecorder.E

                    if (!recorderConfig) {
                        options.logger.log(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot")
                        return
                    }

                    if (!screenshotRecorder.O.get() && screenshotRecorder.Q.get()) {
                        options.logger.log(SentryLevel.DEBUG, "Content hasn't changed, repeating last known frame")
                        screenshotRecorder.H.t(screenshotRecorder.L)
                        return
                    }

                    // A cleared weak reference is rejected in the same way as a zero-sized or
                    // hidden root.
                    val root = screenshotRecorder.I?.get() as View?
                    if (root == null || root.width <= 0 || root.height <= 0 || !root.isShown) {
                        options.logger.log(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot")
                        return
                    }

                    val currentWindow = B1_2.q(root)

                    if (currentWindow == null) {
                        options.logger.log(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot")
                        return
                    }

                    // The capture is not taken here. It is posted through F.a together with the
                    // window and root that were just checked.
                    val task = TaskRunnable(screenshotRecorder, currentWindow, root, 27)
                    screenshotRecorder.F.a.post(task)
                }
            }
            18 -> {
                // Only an IOException from clearing the queue is caught and logged at ERROR. Any
                // other exception leaves run().
                val i = target as io.sentry.cache.g_2
                try {
                    (i.b.a() as io.sentry.cache.tape.ObjectQueue<*>).clear()
                } catch (ioException: IOException) {
                    i.a.logger.log(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", ioException)
                }
            }
            // Rethrows the stored throwable on whichever thread runs this instance, so target must
            // be a Throwable.
            19 -> throw target as Throwable
            20 -> loadEmojiTypeface()
            21 -> {
                // Does not load the font here. It submits a new kind-20 instance with the same
                // loader to the loader's executor, so loadEmojiTypeface runs on that executor's
                // thread.
                val dispatcher = target as FontMetadataLoader
                val task = DispatchRunnable(20, dispatcher)
                (dispatcher.executor as ExecutorService).submit(task)
            }
            22 -> {
                // Re-checks in-app campaigns whose trigger carries context conditions against the
                // currently active contexts. It needs a current activity to get an application
                // context and returns without work if there is none. Campaigns are found by
                // looking up each payload key in the repository, and keys with no campaign are
                // skipped. Any throwable is caught and logged at level 1.
                val dispatcher = target as InAppController
                val context = dispatcher.sdkInstance
                try {
                    context.logger.print { "LogEvent asynchronous task" }

                    val sdkContext = controller.ActivityTracker.getCurrentActivity() as android.content.Context?
                    val child = sdkContext?.applicationContext

                    if (child == null) {
                        context.logger.print { "Null context, ignoring LogEvent task" }
                        return
                    }

                    val eventInfo = CampaignPayloads.forInstance(context)
                    val loader = CampaignRepositories.repositoryFor(child, context)

                    val registeredFiles = mutableListOf<CampaignEntity>()
                    // The payload map is iterated by key to find campaigns, and further down it is
                    // indexed by campaign id to get the payload to show.
                    for ((assetName, _) in eventInfo) {
                        val file = loader.campaignFor(assetName)
                        if (file != null) {
                            registeredFiles.add(file)
                        }
                    }

                    // A null or empty contexts list drops the campaign, so a campaign without
                    // context conditions is never shown from this path.
                    val buildContextFiles = registeredFiles.filter {
                        val buildContext = it.campaign.trigger.condition.contexts
                        buildContext != null && buildContext.isNotEmpty()
                    }

                    buildContextFiles.forEach {
                        context.logger.print { "Checking contexts for campaign $it" }

                        // The active contexts are read again for each campaign, not once before
                        // the loop.
                        val assetBuildInfo = CampaignRepositories.cacheFor(context).activeContexts
                        val eventBuildContent = it.campaign.trigger.condition.contexts

                        // A campaign is shown only when its contexts match the active ones and
                        // the evaluator allows it. The trigger is tagged
                        // "context_change".
                        if (InAppUtils.isContextMatching(context, assetBuildInfo, eventBuildContent)) {
                            val event = eventInfo[it.campaign.id]
                            if (event != null) {
                                context.logger.print { "Contexts changed for campaign $event" }

                                if (InAppUtils.canShowCampaign(child, context, event, null)) {
                                    CampaignDisplay.show(child, context, event, "context_change")
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    context.logger.print(1, throwable) { "Error in handling new events" }
                }
            }
            23 -> {
                (((target as LoaderHolder).loader as EngineLoader).jni as FlutterJNI).prefetchDefaultFontManager()
            }
            24 -> {
                val worker = target as CoroutineWorker
                // H.b is called with null only when I.D holds a CancellationState; otherwise
                // nothing happens.
                if (worker.I.D is CancellationState) {
                    worker.H.b(null)
                }
            }
            25 -> handleRichPushIntent()
            26 -> {
                // Drains the remote-log queue, sending one message per request. processingState is
                // set to true before the loop and to false after it, whether the loop ended
                // normally, by break or through a caught throwable. The loop also stops when the
                // queue is empty or when poll returns null.
                val s = target as RemoteLogSink
                val processing = s.processingState
                try {
                    processing.update(true)
                    val repository = provider.SharedStorage.getRepository(s.context, s.sdkInstance)
                    while (true) {
                        if (s.queue.isEmpty()) {
                            break
                        }
                        val logMessage = s.queue.poll() ?: break
                        // A failed upload ends the drain; its message goes back to the head of the
                        // queue for the next drain, and the messages after it stay queued.
                        if (!repository.sendLogs(listOf(logMessage))) {
                            s.queue.addFirst(logMessage)
                            break
                        }
                    }
                } catch (throwable: Throwable) {
                    // any failure ends the drain
                }
                processing.update(false)
            }
            27 -> flushPendingReference()
            28 -> flushPendingEvents()
            else -> {
                // Sends a single DISMISS view event to the target view.
                val view = target as DismissibleView
                view.onEvent(ViewEvent(ViewEventType.DISMISS))
            }
        }
    }

}

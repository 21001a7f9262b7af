package logging;

import android.content.Context;
import app.config.LogConfig;
import app.dispatch2.DispatchRunnable;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import org.json.JSONObject;
import sdk.SdkInstance;

/**
 * A log adapter that queues an instance's log lines for upload while the remote config's log
 * config is enabled, and starts the upload (DispatchRunnable kind 26) unless one is draining.
 */
public final class RemoteLogSink implements ResponseCallback {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final Deque<Object> queue = new ConcurrentLinkedDeque<>();
    public final ProcessingState processingState = new ProcessingState();

    public RemoteLogSink(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public boolean isLoggable(int level) {
        LogConfig logConfig = sdkInstance.remoteConfig.logConfig;
        // The upload's own lines (logged on the thread that drains the queue) are not queued again,
        // or each upload would queue the next one for ever.
        return logConfig.enabled && level <= logConfig.level && !processingState.isDrainingThread();
    }

    @Override
    public void log(int level, String tag, String subTag, String message, List logData, Throwable throwable) {
        try {
            JSONObject line = new JSONObject();
            line.put("level", level);
            line.put("tag", tag + subTag);
            line.put("message", message);
            line.put("time", System.currentTimeMillis());
            if (throwable != null) {
                line.put("error", String.valueOf(throwable));
            }
            queue.add(line);
            if (!processingState.get()) {
                sdkInstance.taskHandler.executeRunnable(new DispatchRunnable(26, this));
            }
        } catch (Throwable ignored) {
            // A log line that cannot be queued is dropped; logging never throws into the caller.
        }
    }

    /** Whether drains of the queue are running, and whether the calling thread runs one. */
    public static final class ProcessingState {
        private final java.util.concurrent.atomic.AtomicInteger draining = new java.util.concurrent.atomic.AtomicInteger();
        private final ThreadLocal<Boolean> onDrainer = ThreadLocal.withInitial(() -> false);

        public void update(boolean processing) {
            if (processing != onDrainer.get()) {
                draining.addAndGet(processing ? 1 : -1);
                onDrainer.set(processing);
            }
        }

        /** Whether the calling thread is one that drains the queue. */
        public boolean isDrainingThread() {
            return onDrainer.get();
        }

        public boolean get() {
            return draining.get() > 0;
        }
    }
}

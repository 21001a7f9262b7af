package io.sentry.android.replay;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Sentry replay's cache (shrunk name): j persists one key/value of the replay's metadata. */
public class k_2 {
    public final Map<String, String> values = new LinkedHashMap<>();
    /** The options and replay id it caches for (null for a bare cache); J the recorded frames. */
    public final io.sentry.SentryOptions options;
    public final io.sentry.protocol.SentryId replayId;
    public final java.util.List<Frame> J = new java.util.ArrayList<>();

    public k_2() {
        this(null, null);
    }

    public k_2(io.sentry.SentryOptions options, io.sentry.protocol.SentryId replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /** The replay's cache directory ("replay_<id>" under the cache dir), or null without a cache dir. */
    public java.io.File e() {
        if (options == null || options.getCacheDirPath() == null) {
            return null;
        }
        java.io.File dir = new java.io.File(options.getCacheDirPath(), "replay_" + replayId);
        dir.mkdirs();
        return dir;
    }

    public void j(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** One recorded frame: a its screenshot file, b its timestamp (ms). */
    public static final class Frame {
        public final java.io.File a;
        public final long b;

        public Frame(java.io.File screenshot, long timestamp) {
            this.a = screenshot;
            this.b = timestamp;
        }
    }
}

package io.sentry.android.replay;

import io.sentry.IScopes;
import io.sentry.SentryOptions;
import java.io.File;

/**
 * Stand-in for Sentry replay's ReplayIntegration: G its options, H its scopes once registered; m
 * deletes the replay folders in the cache dir except the given replay id's.
 */
public class ReplayIntegration {
    public final SentryOptions G;
    public volatile IScopes H;

    public ReplayIntegration(SentryOptions options) {
        this.G = options;
    }

    public void m(String unfinishedReplayId) {
        String cacheDir = G.getCacheDirPath();
        File[] files = cacheDir == null ? null : new File(cacheDir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("replay_") && !name.equals("replay_" + unfinishedReplayId)) {
                io.sentry.util.FileUtils.deleteRecursively(file);
            }
        }
    }
}

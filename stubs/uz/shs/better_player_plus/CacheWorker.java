package uz.shs.better_player_plus;

/**
 * Stand-in for the video player plugin's pre-cache worker (a WorkManager worker): K = the next
 * 10% step of the download progress to log. Its progress callback is the app's PreCacheTask.
 */
public class CacheWorker {
    public int K;

    /** The worker's cache-writer progress callback: bytesCached of the preCacheSize bytes to cache of url. */
    public void onProgress(String url, long preCacheSize, long bytesCached) {
        new app.support2.PreCacheTask(preCacheSize, this, url).onPreCacheProgress(bytesCached);
    }
}

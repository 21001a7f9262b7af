package uz.shs.better_player_plus;

/**
 * Stand-in for the video player plugin's pre-cache worker (a WorkManager worker): K = the next
 * 10% step of the download progress to log.
 */
public class CacheWorker {
    public int K;
}

package campaign.payload;

/**
 * The global delay in force between in-apps: the delay, when the last in-app was shown, and now
 * (all in milliseconds, as the last show time is stored).
 */
public final class CampaignDelays {
    public final long globalDelay;
    public final long lastShowTime;
    public final long currentTime;

    public CampaignDelays(long globalDelay, long lastShowTime, long currentTime) {
        this.globalDelay = globalDelay;
        this.lastShowTime = lastShowTime;
        this.currentTime = currentTime;
    }

    /** The last show time (read as `lastShown` by the log texts). */
    public long getLastShown() {
        return lastShowTime;
    }

    /** The current time (read as `current` by the log texts). */
    public long getCurrent() {
        return currentTime;
    }

    @Override
    public String toString() {
        return "CampaignDelays(globalDelay=" + globalDelay + ", lastShowTime=" + lastShowTime + ", currentTime=" + currentTime + ')';
    }
}

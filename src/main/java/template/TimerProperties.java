package template;

/**
 * The countdown of a timer push: its duration (ms, -1 invalid), the alarm request codes, and the
 * progress-bar state (current value, step, update interval in ms, updates done and allowed).
 */
public final class TimerProperties {
    public final long timerDuration;
    public final int timerAlarmId;
    public final int progressAlarmId;
    public final int currentProgress;
    public final int progressIncrement;
    public long progressUpdateInterval;
    public final int currentProgressUpdates;
    public final int maxProgressUpdates;

    public TimerProperties(long timerDuration, int timerAlarmId, int progressAlarmId, int currentProgress, int progressIncrement,
            long progressUpdateInterval, int currentProgressUpdates, int maxProgressUpdates) {
        this.timerDuration = timerDuration;
        this.timerAlarmId = timerAlarmId;
        this.progressAlarmId = progressAlarmId;
        this.currentProgress = currentProgress;
        this.progressIncrement = progressIncrement;
        this.progressUpdateInterval = progressUpdateInterval;
        this.currentProgressUpdates = currentProgressUpdates;
        this.maxProgressUpdates = maxProgressUpdates;
    }
}

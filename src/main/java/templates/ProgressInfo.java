package templates;

/** Progress state of a timer rich notification: the alarm that updates it. */
public final class ProgressInfo {
    public final int progressAlarmId;

    public ProgressInfo(int progressAlarmId) {
        this.progressAlarmId = progressAlarmId;
    }
}

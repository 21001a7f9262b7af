package app.inapp4;

/** The activity tracker under the name the controller uses; see controller.ActivityTracker. */
final class ActivityTracker extends controller.ActivityTracker {
    private ActivityTracker() {
    }
}

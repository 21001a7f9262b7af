package app.inapp4;

/** The nudge slot tracker under the name InAppUtils uses; its state is NudgeSlotTracker's. */
public final class UserPositionRegistry extends NudgeSlotTracker {
    public static final UserPositionRegistry INSTANCE = new UserPositionRegistry();

    private UserPositionRegistry() {
    }
}

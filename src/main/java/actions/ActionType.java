package actions;

/** Base of the in-app actions (dismiss, navigate, track, ...) that the action handler runs. */
public abstract class ActionType {
    /** The action's kind, as named in the payload. */
    public final String actionType;

    protected ActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(actionType=" + actionType + ')';
    }
}

package actions;

import types.DismissMode;

/** The dismiss action: closes the in-app it belongs to. */
public final class ActionHandler extends ActionType {
    public final DismissMode dismissMode;

    public ActionHandler(DismissMode dismissMode) {
        super("dismiss");
        this.dismissMode = dismissMode;
    }

    @Override
    public String toString() {
        return "ActionHandler(dismissMode=" + dismissMode + ')';
    }
}

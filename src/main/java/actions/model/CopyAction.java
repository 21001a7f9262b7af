package actions.model;

import org.json.JSONObject;

/** A copy action: the text (coupon code) to put on the clipboard. */
public final class CopyAction extends Action {
    public final String textToCopy;

    public CopyAction(String actionType, JSONObject payload, String textToCopy) {
        super(actionType, payload);
        this.textToCopy = textToCopy;
    }
}

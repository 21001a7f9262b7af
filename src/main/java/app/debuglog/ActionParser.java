package app.debuglog;

import actions.model.Action;
import actions.model.CopyAction;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import measurement.SdkLogger;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/** Turns the JSON of a notification button action into an Action. */
public final class ActionParser {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "call", "snooze", "remindLater", "share", "copy", "custom", "dismiss", "navigate", "track"));

    public final int variant;

    public ActionParser(int variant) {
        this.variant = variant;
    }

    /** The action, or null when its name is blank or not a supported action. */
    public Action parse(JSONObject actionJson) {
        String name = actionJson.optString("name", "");
        if (StringsKt.isBlank(name)) {
            return null;
        }
        if (!SUPPORTED.contains(name)) {
            SdkLogger.log(2, null, null, () -> "PushBase_8.4.0_ActionParser actionFromJson() : Not a supported action : " + name, 6);
            return null;
        }
        if (name.equals("copy")) {
            return new CopyAction(name, actionJson, actionJson.optString("value", ""));
        }
        return new Action(name, actionJson);
    }
}

package push.actions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The action tags of the legacy button format (gcm_actions entries with an action_tag) and the
 * action names they stand for. m_track and m_set both become a track action (event and user
 * attribute).
 */
public final class ActionMapping {
    public static final Map actionTags;

    static {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("m_nav", "navigate");
        tags.put("m_share", "share");
        tags.put("m_call", "call");
        tags.put("m_copy", "copy");
        tags.put("m_snooze", "snooze");
        tags.put("m_remind_later", "remindLater");
        tags.put("m_track", "track");
        tags.put("m_set", "track");
        tags.put("m_custom", "custom");
        actionTags = Collections.unmodifiableMap(tags);
    }

    private ActionMapping() {
    }
}

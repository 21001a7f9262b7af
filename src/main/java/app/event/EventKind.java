package app.event;

import synerex.FilterResult;

/** The kinds of events the plugin sends to the Flutter side. */
public enum EventKind implements FilterResult {
    PUSH_CLICKED,
    PUSH_TOKEN_GENERATED,
    INAPP_SHOWN,
    INAPP_DISMISSED,
    INAPP_SELF_HANDLED_AVAILABLE
}

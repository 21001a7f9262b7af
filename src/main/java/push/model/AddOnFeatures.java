/*
 * Immutable value with a notification's optional behaviour, filled by one constructor in a fixed
 * positional order; AddOnDefaults builds the case without moeFeatures.
 */
package push.model;

/** The optional behaviour of a notification (moeFeatures of the payload, or the defaults). */
public final class AddOnFeatures {
    public final String msgTag;
    public final boolean ignoreInbox;
    public final boolean pushToInbox;
    public final boolean isRichPush;
    public final boolean isPersistent;
    /**
     * True means a click removes the notification; the defaults set it true.
     */
    public final boolean shouldDismissOnClick;
    /** When the notification dismisses itself, in seconds since the epoch; -1 for never. */
    public final long autoDismissTime;
    /**
     * In the defaults this comes from the init config's showMultipleNotification.
     */
    public final boolean shouldShowMultipleNotification;
    /**
     * The defaults pass an empty string here, not null.
     */
    public final String largeIconUrl;
    public final boolean hasHtmlContent;

    /**
     * All parameters are positional and several booleans sit next to each other, so callers must
     * keep this exact order; swapping ignoreInbox and pushToInbox still compiles. For example,
     * AddOnDefaults passes "general", false, false, false, false, true, -1L, which makes the sixth
     * value, shouldDismissOnClick, true.
     */
    public AddOnFeatures(String msgTag, boolean ignoreInbox, boolean pushToInbox, boolean isRichPush, boolean isPersistent,
            boolean shouldDismissOnClick, long autoDismissTime, boolean shouldShowMultipleNotification, String largeIconUrl,
            boolean hasHtmlContent) {
        this.msgTag = msgTag;
        this.ignoreInbox = ignoreInbox;
        this.pushToInbox = pushToInbox;
        this.isRichPush = isRichPush;
        this.isPersistent = isPersistent;
        this.shouldDismissOnClick = shouldDismissOnClick;
        this.autoDismissTime = autoDismissTime;
        this.shouldShowMultipleNotification = shouldShowMultipleNotification;
        this.largeIconUrl = largeIconUrl;
        this.hasHtmlContent = hasHtmlContent;
    }

    @Override
    public String toString() {
        return "AddOnFeatures(msgTag=" + msgTag + ", ignoreInbox=" + ignoreInbox + ", pushToInbox=" + pushToInbox
                + ", isRichPush=" + isRichPush + ", isPersistent=" + isPersistent + ", shouldDismissOnClick="
                + shouldDismissOnClick + ", autoDismissTime=" + autoDismissTime + ", shouldShowMultipleNotification="
                + shouldShowMultipleNotification + ", largeIconUrl=" + largeIconUrl + ", hasHtmlContent=" + hasHtmlContent + ")";
    }
}

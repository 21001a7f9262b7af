package observers;

/** Watches user-state changes for rich notifications (named by its log texts). */
public final class RichNotificationUserStateObserver {
}

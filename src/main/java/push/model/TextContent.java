package push.model;

/** The texts of a notification: title, message and summary (subtext). */
public final class TextContent {
    public final String title;
    /** Carried as the parsers give it (0). */
    public final int flags;
    public final String message;
    public final String summary;

    public TextContent(String title, int flags, String message, String summary) {
        this.title = title;
        this.flags = flags;
        this.message = message;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "TextContent(title=" + title + ", message=" + message + ", summary=" + summary + ")";
    }
}

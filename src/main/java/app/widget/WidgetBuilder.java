package app.widget;

/** Builds the widgets of a rich push template; tag = the log tag of its lines. */
public final class WidgetBuilder {
    public final String tag;

    public WidgetBuilder(String tag) {
        this.tag = tag;
    }
}

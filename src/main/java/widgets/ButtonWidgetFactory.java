package widgets;

/** Native in-app view part; logTag prefixes its log lines. */
public final class ButtonWidgetFactory {
    public final String logTag;

    public ButtonWidgetFactory(String logTag) {
        this.logTag = logTag;
    }
}

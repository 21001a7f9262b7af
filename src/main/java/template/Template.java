package template;

/** A rich-push template: its collapsed and expanded parts (either may be absent). */
public class Template {
    public final CollapsedTemplate collapsedTemplate;
    public final ExpandedTemplate expandedTemplate;

    public Template(CollapsedTemplate collapsedTemplate, ExpandedTemplate expandedTemplate) {
        this.collapsedTemplate = collapsedTemplate;
        this.expandedTemplate = expandedTemplate;
    }

    /** The collapsed part; E is its style name (for example "timer"). */
    public static final class CollapsedTemplate {
        public final String E;

        public CollapsedTemplate(String styleName) {
            this.E = styleName;
        }
    }

    /** The expanded part and its style name (for example "timerWithProgressbar"). */
    public static final class ExpandedTemplate {
        public final String styleName;

        public ExpandedTemplate(String styleName) {
            this.styleName = styleName;
        }
    }
}

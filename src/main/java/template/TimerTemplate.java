package template;

/** A rich-push template with a countdown; templateName is shown as its display name. */
public final class TimerTemplate extends Template {
    public final String templateName;

    public TimerTemplate(String templateName, CollapsedTemplate collapsedTemplate, ExpandedTemplate expandedTemplate) {
        super(collapsedTemplate, expandedTemplate);
        this.templateName = templateName;
    }
}

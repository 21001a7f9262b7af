package builders;

/** Builds rich-push notification templates (named by its log texts). */
public final class TemplateBuilder {
}

package timer;

/** Builds timer rich-notification templates (named by its log texts). */
public final class TimerTemplateBuilder {
}

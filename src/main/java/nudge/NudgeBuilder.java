package nudge;

/** Builds native nudge in-app views (named by its log texts). */
public final class NudgeBuilder {
}

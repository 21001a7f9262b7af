package display;

/** The in-app module's test-in-app display step. Only its type is named in log texts. */
public final class TestInAppDisplay {
}

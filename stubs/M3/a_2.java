package M3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's suggested-events feature extractor (shrunk name). The feature
 * rules are not bundled with the stand-in: c gives no dense features, as the real extractor does
 * before its rules are loaded. e builds the text feature; j records a processed prediction.
 */
public final class a_2 {
    /** The predictions handed to j: event, button text. */
    public static final List<String[]> processed = new ArrayList<>();

    private a_2() {
    }

    public static float[] c(String locale, JSONObject viewTree) {
        return null;
    }

    public static String e(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase(Locale.ROOT);
    }

    public static void j(String event, String buttonText, float[] dense) {
        synchronized (processed) {
            processed.add(new String[] {event, buttonText});
        }
    }
}

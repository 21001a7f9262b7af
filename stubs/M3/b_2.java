package M3;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Facebook SDK's prediction history (shrunk name): a = addPrediction(pathId, event). */
public final class b_2 {
    public static final Map<String, String> predictions = new HashMap<>();

    private b_2() {
    }

    public static void a(String pathId, String predictedEvent) {
        synchronized (predictions) {
            predictions.put(pathId, predictedEvent);
        }
    }
}

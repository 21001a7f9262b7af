package bridge;

import java.util.HashMap;

/** Stand-in for the Flutter plugins' result map (a HashMap handed back to Dart). */
public class ResultMap extends HashMap<String, Object> {
}

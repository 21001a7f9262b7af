package logging;

import android.util.Log;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Prints log lines to logcat and formats log data; holds the JSON codec that log data uses. */
public final class JsonCodec {
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setEncodeDefaults(true);
        return kotlin.Unit.INSTANCE;
    });

    private JsonCodec() {
    }

    /** Levels: 1 error, 2 warn, 3 info, 4 debug, 5 verbose. */
    public static void print(int level, String tag, String subTag, String message, Throwable throwable) {
        int priority;
        switch (level) {
            case 1: priority = Log.ERROR; break;
            case 2: priority = Log.WARN; break;
            case 3: priority = Log.INFO; break;
            case 4: priority = Log.DEBUG; break;
            default: priority = Log.VERBOSE;
        }
        String text = subTag + message;
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, text);
    }

    /** The message followed by each log-data entry on a line of its own. */
    public static String format(String message, List logData) {
        StringBuilder builder = new StringBuilder(message);
        if (logData != null) {
            for (Object entry : logData) {
                builder.append('\n').append(entry);
            }
        }
        return builder.toString();
    }
}

package app.pushcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** App ids whose SDK was disabled, with when that was learnt; a push for them is refused. */
public final class DisabledApps {
    public static final Map<String, Long> byAppId = new ConcurrentHashMap<>();

    private DisabledApps() {
    }
}

package app.reports;

import app.crash.SessionEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics' session event persistence: keeps the events of each session
 * in memory (the real one writes them to disk).
 */
public final class SessionEventStore {
    private final Map<String, List<SessionEvent>> events = new LinkedHashMap<>();

    /** Stores the event under the session; isHighPriority puts it first. */
    public synchronized void persistEvent(SessionEvent event, String sessionId, boolean isHighPriority) {
        List<SessionEvent> list = events.computeIfAbsent(sessionId, id -> new ArrayList<>());
        if (isHighPriority) {
            list.add(0, event);
        } else {
            list.add(event);
        }
    }

    public synchronized List<SessionEvent> getEvents(String sessionId) {
        return new ArrayList<>(events.getOrDefault(sessionId, new ArrayList<>()));
    }
}

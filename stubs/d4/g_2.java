package d4;

/** Stand-in for Google datatransport's TransportScheduleCallback (shrunk name): b = onSchedule(error or null). */
public interface g_2 {
    void b(Exception error);
}

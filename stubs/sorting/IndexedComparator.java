package sorting;

import io.sentry.android.replay.k_2;
import io.sentry.rrweb.RRWebEvent;
import java.util.Comparator;

/**
 * Stand-in for shrunk Sentry replay comparators: kind 7 orders recorded frames by timestamp, kind
 * 8 orders rrweb events by timestamp.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 7) {
            return Long.compare(((k_2.Frame) first).b, ((k_2.Frame) second).b);
        }
        return Long.compare(((RRWebEvent) first).getTimestamp(), ((RRWebEvent) second).getTimestamp());
    }
}

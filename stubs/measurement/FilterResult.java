package measurement;

/**
 * Stand-in for Play services measurement's one filter result: kind 0 = event filter, else property
 * filter; presence, outcome and the timestamps are null when not reported.
 */
public class FilterResult {
    public final int kind;
    public final Object filter;
    public final Object presence;
    public final Boolean outcome;
    public final Long maxTimestamp;
    public final Long eventTimestamp;

    public FilterResult(int kind, Object filter, Object presence, Boolean outcome, Long maxTimestamp, Long eventTimestamp) {
        this.kind = kind;
        this.filter = filter;
        this.presence = presence;
        this.outcome = outcome;
        this.maxTimestamp = maxTimestamp;
        this.eventTimestamp = eventTimestamp;
    }
}

package measurement;

/** Stand-in for Play services measurement's audience-filter owner: host = the measurement app it belongs to. */
public class FilterOwner {
    public final Object host;

    public FilterOwner(Object host) {
        this.host = host;
    }
}

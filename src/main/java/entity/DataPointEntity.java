package entity;

/** One tracked event as stored (a DATAPOINTS row): row id (-1 when not stored), time (ms) and its JSON. */
public final class DataPointEntity {
    public final long id;
    public final long time;
    public final String details;

    public DataPointEntity(long id, long time, String details) {
        this.id = id;
        this.time = time;
        this.details = details;
    }

    public DataPointEntity(long time, String details) {
        this(-1L, time, details);
    }

    @Override
    public String toString() {
        return "DataPointEntity(id=" + id + ", time=" + time + ", details=" + details + ')';
    }
}

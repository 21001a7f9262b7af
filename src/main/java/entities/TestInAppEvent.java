package entities;

/** A stored test in-app event: row id (-1 before it is stored), campaign, time and serialized data. */
public final class TestInAppEvent {
    public final long id;
    public final String campaignId;
    public final long time;
    public final String data;

    public TestInAppEvent(long id, String campaignId, long time, String data) {
        this.id = id;
        this.campaignId = campaignId;
        this.time = time;
        this.data = data;
    }

    @Override
    public String toString() {
        return "TestInAppEvent(id=" + id + ", campaignId=" + campaignId + ", time=" + time + ", data=" + data + ')';
    }
}

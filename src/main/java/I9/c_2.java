package I9;

/** The test in-app a test push carries, under its shrunk name: a the campaign id, d the test version. */
public final class c_2 {
    public final String a;
    public final String d;

    public c_2(String campaignId, String version) {
        this.a = campaignId;
        this.d = version;
    }
}

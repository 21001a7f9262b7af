package entity;

/** An inbox message (a MESSAGES row): payload text, received time, expiry (ms), tag and campaign id. */
public final class MessageEntity {
    public final String text;
    public final long receivedTime;
    public final long expiry;
    public final String tag;
    public final String campaignId;

    public MessageEntity(String text, long receivedTime, long expiry, String tag, String campaignId) {
        this.text = text;
        this.receivedTime = receivedTime;
        this.expiry = expiry;
        this.tag = tag;
        this.campaignId = campaignId;
    }
}

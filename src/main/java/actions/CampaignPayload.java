/*
 * Holds one parsed self-handled campaign for the plugin: the account it targets, its type, its
 * data and the widget it belongs to.
 */
package actions;

import selfhandled.SelfHandledData;

/** A parsed plugin self-handled campaign; widgetId is -1 when absent. */
public final class CampaignPayload {
    public final CouponData meta;
    public final CampaignType type;
    public final SelfHandledData data;
    public final int widgetId;

    public CampaignPayload(CouponData meta, CampaignType type, SelfHandledData data, int widgetId) {
        this.meta = meta;
        this.type = type;
        this.data = data;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // All four fields are printed, so the data's own toString shapes the log text.
        return "CampaignPayload(meta=" + meta + ", type=" + type + ", data=" + data + ", widgetId=" + widgetId + ')';
    }
}

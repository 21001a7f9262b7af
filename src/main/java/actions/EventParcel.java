/*
 * Holds one parsed plugin event: the account it targets, its name and its properties.
 */
package actions;

import app.inapp2.InAppCampaignHolder;

/** A parsed plugin event: its name and its properties. */
public final class EventParcel {
    public final CouponData meta;
    public final String name;
    public final InAppCampaignHolder properties;

    public EventParcel(CouponData meta, String name, InAppCampaignHolder properties) {
        this.meta = meta;
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String toString() {
        // The properties are left out of this text.
        return "EventParcel(meta=" + meta + ", name=" + name + ')';
    }
}

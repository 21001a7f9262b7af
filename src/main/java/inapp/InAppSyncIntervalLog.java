/*
 * Supplies the InAppRepository meta-fetch message for either the sync interval or the global delay
 * taken from a meta response.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import responses.MetaResponse;

public final class InAppSyncIntervalLog extends Lambda<Object> implements Function0<Object> {
    public final MetaResponse meta;
    public final int mode;
    public final InAppRepository repository;

    public InAppSyncIntervalLog(InAppRepository inAppRepository, MetaResponse metaResponse, int i) {
        super(0);
        this.mode = i;
        this.repository = inAppRepository;
        this.meta = metaResponse;
    }

    @Override
    public final Object invoke() {
        // 0 prints syncInterval and any other mode prints globalDelay; the field is read when
        // invoke runs, so a null meta throws NullPointerException then.
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Sync Interval " + this.meta.syncInterval;
            default:
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Global Delay " + this.meta.globalDelay;
        }
    }
}

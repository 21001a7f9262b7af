package controller;

import io.sentry.h1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import nudge.CachedNudge;

/** Log text of an in-app dismissed by its auto-dismiss timer. The kind is not kept. */
public final class CampaignViewLog extends Lambda implements Function0 {
    public final h1_2 viewHandler;
    public final CachedNudge meta;

    public CampaignViewLog(h1_2 viewHandler, CachedNudge meta, int kind) {
        super(0);
        this.viewHandler = viewHandler;
        this.meta = meta;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ViewHandler getAutoDismissRunnableForCampaign() : auto dismissing campaign: " + meta.id;
    }
}

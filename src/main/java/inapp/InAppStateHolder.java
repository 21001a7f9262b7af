package inapp;

import campaign.CampaignManager;
import collections.NoEntriesMap;
import collections.NoItemsList;
import collections.NoItemsSet;
import download.DownloadClient;
import session.SessionState;
import nortavan.NortaVanSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mutable in-app state whose fields are public and are read and written directly by callers.
 */
public final class InAppStateHolder {
    public CampaignManager campaignManager;
    public io.sentry.hints.i_2 sentryHints;
    public DownloadClient downloadClient;
    public boolean isReady;
    public SessionState sessionState;
    public NortaVanSession testSession;
    /**
     * These start as the shared empty list instead of null, so readers see an empty value until
     * the field is replaced.
     */
    public Object syncWorkerState = NoItemsList.INSTANCE;
    public Object fallbackState = NoItemsList.INSTANCE;
    public Object lastShownState = NoItemsList.INSTANCE;
    public final ArrayList pendingCampaigns = new ArrayList();
    public Object currentCampaignState = NoItemsSet.INSTANCE;
    public WeakReference currentActivityRef;
    /**
     * The collections are wrapped as synchronized, so single calls are locked. Iterating one still
     * needs a lock on the wrapper.
     */
    public final Map campaignMap = Collections.synchronizedMap(new LinkedHashMap());
    /**
     * This field is not final, so the whole map is swapped rather than kept for the instance's
     * lifetime.
     */
    public Map campaignMetaMap = Collections.synchronizedMap(NoEntriesMap.INSTANCE);
    public final Map nudgeMap = Collections.synchronizedMap(new LinkedHashMap());
    public final Set visibleCampaignIds = Collections.synchronizedSet(new LinkedHashSet());
    public final List pendingBatches = Collections.synchronizedList(new ArrayList());
    public final List failedCampaigns = Collections.synchronizedList(new ArrayList());
    /**
     * The weak references start empty, so get() returns null until an activity is stored. A held
     * activity can still be garbage collected.
     */
    public WeakReference activityRef = new WeakReference((Object) null);

    public InAppStateHolder() {
        WeakReference weakReference = new WeakReference((Object) null);
        this.currentActivityRef = weakReference;
    }
}

package inapp;

import campaign.CampaignManager;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import download.DownloadClient;
import session.SessionState;
import testinappmodel.NortaVanData;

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
    public io.sentry.hints.i_2 nudgeListener;
    public DownloadClient downloadClient;
    public boolean isReady;
    public SessionState sessionState;
    public NortaVanData nudgeCache;
    /**
     * These start as the shared empty list instead of null, so readers see an empty value until
     * the field is replaced.
     */
    public Object generalCampaigns = EmptyList.INSTANCE;
    public Object nudgeCampaigns = EmptyList.INSTANCE;
    public Object selfHandledCampaigns = EmptyList.INSTANCE;
    public final ArrayList pendingCampaigns = new ArrayList();
    public Object currentCampaignState = EmptySet.INSTANCE;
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
    public Map campaignMetaMap = Collections.synchronizedMap(MapsKt.emptyMap());
    public final Map nudgeMap = Collections.synchronizedMap(new LinkedHashMap());
    public final Set visibleCampaignIds = Collections.synchronizedSet(new LinkedHashSet());
    public final List pendingBatches = Collections.synchronizedList(new ArrayList());
    public final List failedCampaigns = Collections.synchronizedList(new ArrayList());
    /**
     * The weak references start empty, so get() returns null until an activity is stored. A held
     * activity can still be garbage collected.
     */
    public WeakReference activityRef = new WeakReference((Object) null);
    /** The last screen a general in-app was asked for, with its orientation. */
    public screen.ScreenData lastScreenData;
    /** Lifecycle listeners told when an in-app is shown or dismissed. */
    public final List listeners = Collections.synchronizedList(new ArrayList());
    /** The listener that receives self-handled campaigns picked by triggers. */
    public listeners.CampaignListener inAppDataListener;
    /** Test-in-app events waiting to be written to storage. */
    public final List nortaVanEvents = Collections.synchronizedList(new ArrayList());
    /** Whether the in-app meta has been synced (set by SdkRegistry when the holder is made). */
    public app.inapp4.MetaSyncState inAppConfig;
    /** True while a test in-app session is being terminated. */
    public volatile boolean isDisabled;

    public InAppStateHolder() {
        WeakReference weakReference = new WeakReference((Object) null);
        this.currentActivityRef = weakReference;
    }

    /** Drops the campaigns and display state held for the user (on logout). */
    public void clear(android.content.Context context) {
        generalCampaigns = EmptyList.INSTANCE;
        nudgeCampaigns = EmptyList.INSTANCE;
        selfHandledCampaigns = EmptyList.INSTANCE;
        currentCampaignState = EmptySet.INSTANCE;
        campaignMetaMap = Collections.synchronizedMap(MapsKt.emptyMap());
        synchronized (pendingCampaigns) {
            pendingCampaigns.clear();
        }
        nudgeMap.clear();
        visibleCampaignIds.clear();
        failedCampaigns.clear();
        lastScreenData = null;
    }
}

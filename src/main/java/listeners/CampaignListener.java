package listeners;

import selfhandled.SelfHandledData;

/** Receives a self-handled campaign for the app to render, or null when there is none to show. */
public interface CampaignListener {
    void onDataAvailable(SelfHandledData data);
}

package app.campaign;

import android.content.Context;

import helpers.StorageHelper;
import logging.GlobalLogger;
import sdk.SdkInstance;

import java.io.File;

/**
 * The cached images of one instance's push campaigns, one directory per campaign id under the
 * app's cache dir. Once a notification is clicked or dismissed its campaign's images go.
 */
public final class CampaignHandler {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final File root;

    public CampaignHandler(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.root = new File(context.getCacheDir(), "push_images_" + sdkInstance.instanceMeta.instanceId);
    }

    /** The directory of the campaign's images. */
    public File directory(String campaignId) {
        return new File(root, campaignId);
    }

    /** Whether images of the campaign are cached. */
    public boolean canHandle(String campaignId) {
        return directory(campaignId).isDirectory();
    }

    /** Deletes the campaign's cached images. */
    public void handle(String campaignId) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "PushBase_8.4.0_Utils deleteCachedImages() : deleting the images of campaign " + campaignId, 7);
        StorageHelper.deleteDirectory(directory(campaignId));
    }
}

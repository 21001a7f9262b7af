package app.inapp;

import android.content.Context;

import app.inapp4.SdkRegistry;
import files.FileStore;
import helpers.StorageHelper;
import logging.GlobalLogger;
import sdk.SdkInstance;

import java.io.File;

/**
 * The in-app module's app-open housekeeping of one instance: clears the cached HTML assets of the
 * campaigns (the html directory under each campaign in the in-app file store). repository is the
 * instance's in-app repository, whose preferences hold the last clean-up time.
 */
public final class InAppAssetCleaner {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final Object repository;

    public InAppAssetCleaner(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.repository = SdkRegistry.getInAppRepository(context, sdkInstance);
    }

    /** Deletes every campaign's html directory; a directory that cannot be read is skipped. */
    public void deleteHtmlAssets() {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "InApp_8.8.1_AppOpenHandler clearHtmlAssetsCache() : clearing html assets", 7);
        File[] campaignDirs = new FileStore(context, sdkInstance).root.listFiles();
        if (campaignDirs == null) {
            return;
        }
        for (File campaignDir : campaignDirs) {
            File html = new File(campaignDir, "html");
            if (html.isDirectory()) {
                StorageHelper.deleteDirectory(html);
            }
        }
    }
}

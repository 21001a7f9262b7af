/*
 * Supplies one of three InAppFileManager log messages chosen by mode, each ending with the stored
 * string.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InAppFileManagerLogDeleteHtml extends Lambda<Object> implements Function0<Object> {
    /**
     * Despite the name, mode 1 prints this value as the image URL; modes 0 and 2 print it as a
     * campaign id.
     */
    public final String campaignId;
    public final int mode;
    public final InterceptorRequest owner;

    public InAppFileManagerLogDeleteHtml(InterceptorRequest interceptorRequest, String str, int i) {
        super(0);
        this.mode = i;
        this.owner = interceptorRequest;
        this.campaignId = str;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0 or 1 gives the video message.
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppFileManager deleteHtmlAssetsForCampaignIds() : campaignId:" + this.campaignId;
            case 1:
                return "InApp_8.8.1_InAppFileManager getRemoteImage() : Downloading image, url - " + this.campaignId;
            default:
                return "InApp_8.8.1_InAppFileManager getVideoFromUrl(): will try fetch video from url for campaignId: " + this.campaignId;
        }
    }
}

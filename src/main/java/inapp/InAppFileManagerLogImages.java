/*
 * Supplies fixed InAppFileManager log messages chosen by mode; no stored value is appended to any
 * of them.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InAppFileManagerLogImages extends Lambda<Object> implements Function0<Object> {
    /**
     * Mode 3 is the message InAppStreamCloser logs when closing a stream fails; 5 and any unlisted
     * value give the getVideoFromUrl text.
     */
    public final int mode;
    public final InterceptorRequest owner;

    public InAppFileManagerLogImages(InterceptorRequest interceptorRequest, int i) {
        // super(0) sets the lambda's arity to zero, since invoke takes no arguments.
        super(0);
        this.mode = i;
        this.owner = interceptorRequest;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppFileManager deleteImagesForCampaignIds() : Deleting images for campaigns";
            case 1:
                return "InApp_8.8.1_InAppFileManager  getGifFromUrl() : ";
            case 2:
                return "InApp_8.8.1_InAppFileManager  getImageFromUrl() : ";
            case 3:
                return "InApp_8.8.1_InAppFileManager getVideo(): onAppBackground() : ";
            case 4:
                return "InApp_8.8.1_InAppFileManager getVideo(): ";
            default:
                return "InApp_8.8.1_InAppFileManager  getVideoFromUrl() : ";
        }
    }
}

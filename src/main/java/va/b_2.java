/*
 * Builds, only when called, the log text of one image URL's download step.
 */
package va;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of a campaign's image download, under their shrunk name: 0 downloading, 1 saved. */
public final class b_2 extends Lambda implements Function0 {
    public final Object owner;
    public final String imageUrl;
    public final int kind;

    public b_2(Object owner, String imageUrl, int kind) {
        super(0);
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 gives the downloading text; any other kind, not only 1, gives the saved text.
        if (kind == 0) {
            return "InApp_8.8.1_ImageDownloader downloadImage() : Downloading image: " + imageUrl;
        }
        return "InApp_8.8.1_ImageDownloader downloadImage() : Image saved: " + imageUrl;
    }
}

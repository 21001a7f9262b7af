package va;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of a campaign's image download, under their shrunk name: 3 the download failed. */
public final class a_2 extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ImageDownloader downloadImage() : ";
    }
}

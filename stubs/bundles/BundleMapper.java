package bundles;

import android.os.Bundle;
import android.os.Parcelable;

/** Stand-in for media3's Bundleable-to-Bundle function (kind picks the item type): each item as a Bundle. */
public final class BundleMapper implements java.util.function.Function<Object, Bundle> {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle apply(Object item) {
        if (item instanceof Bundle) {
            return (Bundle) item;
        }
        Bundle bundle = new Bundle();
        if (item instanceof Parcelable) {
            bundle.putParcelable("item", (Parcelable) item);
        } else {
            bundle.putString("item", String.valueOf(item));
        }
        return bundle;
    }
}

package androidx.lifecycle;

import java.util.Map;

/** Stand-in for androidx.lifecycle's ViewModelStoreOwner: the store of its view models, by key. */
public interface d0_2 {
    Map<String, Object> getViewModelStore();
}

package C4;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.d0_2;

import java.util.Map;

/**
 * A merged class under its shrunk name. As a view-model provider (androidx.lifecycle's
 * ViewModelProvider) it is built from a store owner and a factory, and u(class, key) returns the
 * stored view model or creates and stores one; G is the log tag of its command role.
 */
public class l {
    public final d0_2 owner;
    public final Q_2 factory;
    public Object G;

    public l(d0_2 owner, Q_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public Object u(Class<?> modelClass, String key) {
        Map<String, Object> store = owner.getViewModelStore();
        Object model = store.get(key);
        if (modelClass.isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass);
        store.put(key, model);
        return model;
    }
}

package app.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for androidx.lifecycle's CreationExtras (shrunk name): extra values handed to a view-model factory. */
public class ViewModelExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}

package io.sentry.android.replay;

import android.view.View;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** Stand-in for Sentry replay's RootViewsSpy (shrunk name): D closed, listeners told of each added root view. */
public class v_2 {
    public final AtomicBoolean D = new AtomicBoolean(false);
    public final List<Consumer<View>> listeners = new CopyOnWriteArrayList<>();
}

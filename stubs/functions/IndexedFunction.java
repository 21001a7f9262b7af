package functions;

import android.view.View;
import io.sentry.android.replay.v_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a shrunk Sentry replay lambda: kind 13 turns the window manager's view list into
 * one that tells the RootViewsSpy's listeners of every root view added.
 */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public IndexedFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object views) {
        v_2 spy = (v_2) owner;
        ArrayList<View> delegating = new ArrayList<View>() {
            @Override
            public boolean add(View view) {
                for (Consumer<View> listener : spy.listeners) {
                    listener.accept(view);
                }
                return super.add(view);
            }
        };
        delegating.addAll((Collection<View>) views);
        return delegating;
    }
}

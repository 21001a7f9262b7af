package io.sentry.android.replay.viewhierarchy;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Stand-in for Sentry replay's view-hierarchy node (shrunk name): c visits this node and its children depth first. */
public class e_2 {
    public final List<e_2> children = new ArrayList<>();
    /** The node's elevation: its view's plus its parent's. */
    public float c;

    public void c(Function1<e_2, Boolean> visitor) {
        if (Boolean.TRUE.equals(visitor.invoke(this))) {
            for (e_2 child : children) {
                child.c(visitor);
            }
        }
    }
}

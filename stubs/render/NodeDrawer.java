package render;

import android.graphics.Canvas;

import io.sentry.android.replay.viewhierarchy.e_2;
import kotlin.jvm.functions.Function1;

/** Stand-in for Sentry replay's node-masking visitor: visits each node onto the canvas; kind picks the lambda. */
public final class NodeDrawer implements Function1<e_2, Boolean> {
    public final Object recorder;
    public final int kind;
    public final Canvas canvas;
    public int visited;

    public NodeDrawer(Object recorder, int kind, Canvas canvas) {
        this.recorder = recorder;
        this.kind = kind;
        this.canvas = canvas;
    }

    @Override
    public Boolean invoke(e_2 node) {
        visited++;
        return Boolean.TRUE;
    }
}

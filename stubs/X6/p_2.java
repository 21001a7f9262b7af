package X6;

import g4.i_2;
import g4.j_2;
import l4.a_2;

/** Stand-in for a shrunk datatransport runnable: kind 9 persists the decorated event for its transport context. */
public final class p_2 implements Runnable {
    public final a_2 scheduler;
    public final j_2 context;
    public final i_2 event;
    public final int kind;

    public p_2(a_2 scheduler, j_2 context, i_2 event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.persist(context, event);
    }
}

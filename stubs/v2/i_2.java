package v2;

import I0.b_2;
import androidx.work.impl.WorkDatabase;
import java.util.List;

/** Stand-in for WorkManager's Schedulers (shrunk name): b hands the database's eligible work to every scheduler. */
public final class i_2 {
    private i_2() {
    }

    public static void b(b_2 configuration, WorkDatabase workDatabase, List<g_2> schedulers) {
        String[] eligible = workDatabase.eligibleWorkSpecIds().toArray(new String[0]);
        if (eligible.length == 0) {
            return;
        }
        for (g_2 scheduler : schedulers) {
            scheduler.e(eligible);
        }
    }
}

package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WorkManager's database: the ids of the work that is eligible to run. */
public class WorkDatabase {
    public final List<String> eligible = new ArrayList<>();

    public List<String> eligibleWorkSpecIds() {
        synchronized (eligible) {
            return new ArrayList<>(eligible);
        }
    }
}

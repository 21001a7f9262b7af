package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's animation effect (shrunk name): c = its animation info, whose
 * a = the operation, whose c(effect) marks an effect of the operation complete.
 */
public class e_2 {
    public final Info c;

    public e_2(Info info) {
        this.c = info;
    }

    public static final class Info {
        public final Operation a;

        public Info(Operation operation) {
            this.a = operation;
        }
    }

    public static final class Operation {
        public final List<e_2> completedEffects = new ArrayList<>();

        public void c(e_2 effect) {
            completedEffects.add(effect);
        }
    }
}

package jobs;

import config.RemoteConfigInstance;
import java.util.Map;
import java.util.concurrent.Callable;
import signals.SignalSet;

/** Stand-in for a shrunk Remote Config callable: applies custom signals to the config (a null value removes the key). */
public final class ExperimentFlags implements Callable<Object> {
    public final RemoteConfigInstance target;
    public final int kind;
    public final SignalSet signals;

    public ExperimentFlags(RemoteConfigInstance target, int kind, SignalSet signals) {
        this.target = target;
        this.kind = kind;
        this.signals = signals;
    }

    @Override
    public Object call() {
        for (Map.Entry<String, String> entry : signals.values.entrySet()) {
            if (entry.getValue() == null) {
                target.customSignals.remove(entry.getKey());
            } else {
                target.customSignals.put(entry.getKey(), entry.getValue());
            }
        }
        return null;
    }
}

package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Play services measurement's service client: builds app info and queues service calls. */
public class ConfigManager {
    public final Object host;
    public final List<Runnable> queued = new ArrayList<>();
    public final List<AppInfo> sent = new ArrayList<>();
    public int resets;

    public ConfigManager(Object host) {
        this.host = host;
    }

    /**
     * Empty here, so no thread check runs; the real client throws off its worker thread.
     */
    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public AppInfo buildAppInfo(boolean includeDetails) {
        AppInfo info = new AppInfo();
        info.data.putBoolean("details", includeDetails);
        return info;
    }

    public void onReset() {
        resets++;
    }

    public void postTask(Runnable task) {
        queued.add(task);
    }

    public void requestValue(AtomicReference<Object> target) {
        queued.add(() -> target.set(Boolean.TRUE));
    }
}

/*
 * Holds one shared single-thread scheduled executor, created when this class is first initialized.
 */
package app.inapp4;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class InAppScheduler {

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

}

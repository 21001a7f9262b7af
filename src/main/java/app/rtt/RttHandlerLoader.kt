package app.rtt

import com.moengage.core.internal.rtt.RttHandler
import logging.GlobalLogger
import measurement.SdkLogger

object RttHandlerLoader {

    /**
     * Fixed at 0; the probe in init never changes it.
     */
    @JvmField
    val rttInitStatus: Int = 0

    init {
        // Probes for the optional RTT module; a missing or incompatible one is only logged.
        try {
            // The created instance is discarded once the cast succeeds.
            Class.forName("com.moengage.rtt.internal.RttHandleImpl").newInstance() as RttHandler
        } catch (e: Throwable) {
            GlobalLogger.defaultLogger
            SdkLogger.log(3, null, null, { "RTT module not found" }, 6)
        }
    }
}

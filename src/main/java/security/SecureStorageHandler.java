package security;

import logging.GlobalLogger;

/** The encrypted-storage handler of the security module: it logs what it does through its own logger. */
public final class SecureStorageHandler {
    public final GlobalLogger logger;

    public SecureStorageHandler(GlobalLogger logger) {
        this.logger = logger;
        GlobalLogger.log(logger, 4, null, null, () -> "SecureStorageHandler : created", 4);
    }
}

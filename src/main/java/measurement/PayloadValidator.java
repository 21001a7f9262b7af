package measurement;

import logging.GlobalLogger;

/** Reads the rich-push parts of a push payload, logging through the instance's logger. */
public final class PayloadValidator {
    public final GlobalLogger logger;

    public PayloadValidator(GlobalLogger logger) {
        this.logger = logger;
    }
}

package trigger.model;

import evaluation.FilterResult;

/** Why campaign paths were given up: the secondary events did not come within the wait period. */
public enum PathExpiryReason implements FilterResult {
    SECONDARY_PATH_TIME_EXPIRED
}

/*
 * Holds one flag for whether the condition evaluator is enabled, with value equality, so two
 * instances holding the same flag are equal.
 */
package app.remoteconfig;

public final class KmmModuleStatus {
    public final boolean isConditionEvaluatorEnabled;

    public KmmModuleStatus(boolean isConditionEvaluatorEnabled) {
        this.isConditionEvaluatorEnabled = isConditionEvaluatorEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KmmModuleStatus)) {
            return false;
        }
        return this.isConditionEvaluatorEnabled == ((KmmModuleStatus) other).isConditionEvaluatorEnabled;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal flags
        // always hash alike.
        return this.isConditionEvaluatorEnabled ? 1231 : 1237;
    }

    public String toString() {
        return "KmmModuleStatus(isConditionEvaluatorEnabled=" + this.isConditionEvaluatorEnabled + ')';
    }
}

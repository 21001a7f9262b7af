/*
 * Immutable module flags of the remote config, compared and hashed by value so configs that hold
 * it can be compared.
 */
package app.status;

import app.remoteconfig.KmmModuleStatus;

/** Module part of the remote config: which optional modules the server lets run. */
public final class ModuleStatus {
    public final boolean isInAppEnabled;
    public final boolean isCardsEnabled;
    public final KmmModuleStatus kmmModuleStatus;

    public ModuleStatus(boolean isInAppEnabled, boolean isCardsEnabled, KmmModuleStatus kmmModuleStatus) {
        this.isInAppEnabled = isInAppEnabled;
        this.isCardsEnabled = isCardsEnabled;
        this.kmmModuleStatus = kmmModuleStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModuleStatus)) {
            return false;
        }
        ModuleStatus that = (ModuleStatus) other;
        // kmmModuleStatus is compared with its own equals, so on this side it must be non-null.
        return isInAppEnabled == that.isInAppEnabled && isCardsEnabled == that.isCardsEnabled && kmmModuleStatus.equals(that.kmmModuleStatus);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, where true hashes to 1231. With both flags
        // true this gives (1231*31+1231)*31 = 1221152, plus kmmModuleStatus.hashCode().
        return ((Boolean.hashCode(isInAppEnabled) * 31) + Boolean.hashCode(isCardsEnabled)) * 31 + kmmModuleStatus.hashCode();
    }

    @Override
    public String toString() {
        return "ModuleStatus(isInAppEnabled=" + isInAppEnabled + ", isCardsEnabled=" + isCardsEnabled + ", kmmModuleStatus=" + kmmModuleStatus + ')';
    }
}

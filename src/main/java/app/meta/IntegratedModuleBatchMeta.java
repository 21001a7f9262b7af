/*
 * Value object pairing the integrated modules list with its last sync version and the app
 * metadata. equals, hashCode and toString cover all three fields.
 */
package app.meta;

import app.info.AppMeta;

import java.util.List;

public final class IntegratedModuleBatchMeta {

    /**
     * Declared as Object although the constructor takes a List, so equality and hashing use
     * whatever the runtime list defines.
     */
    public final Object integratedModulesInfo;

    public final int lastIntegratedModulesSyncVersion;

    public final AppMeta appMeta;

    public IntegratedModuleBatchMeta(List integratedModulesInfo, int lastIntegratedModulesSyncVersion, AppMeta appMeta) {
        this.integratedModulesInfo = integratedModulesInfo;
        this.lastIntegratedModulesSyncVersion = lastIntegratedModulesSyncVersion;
        this.appMeta = appMeta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegratedModuleBatchMeta)) {
            return false;
        }
        IntegratedModuleBatchMeta integratedModuleBatchMeta = (IntegratedModuleBatchMeta) obj;
        if (!this.integratedModulesInfo.equals(integratedModuleBatchMeta.integratedModulesInfo)) {
            return false;
        }
        if (this.lastIntegratedModulesSyncVersion != integratedModuleBatchMeta.lastIntegratedModulesSyncVersion) {
            return false;
        }
        return this.appMeta.equals(integratedModuleBatchMeta.appMeta);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For example, info hash 1, version 2 and
        // appMeta hash 3 give (1*31+2)*31+3 = 1026. Neither object field is null-checked, so a
        // null throws NullPointerException here and in equals.
        return this.appMeta.hashCode() + ((this.lastIntegratedModulesSyncVersion + (this.integratedModulesInfo.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "IntegratedModuleBatchMeta(integratedModulesInfo=" + this.integratedModulesInfo + ", lastIntegratedModulesSyncVersion=" + this.lastIntegratedModulesSyncVersion + ", appMeta=" + this.appMeta + ')';
    }
}

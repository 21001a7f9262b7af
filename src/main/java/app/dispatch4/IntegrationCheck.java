/*
 * Evaluates one configuration requirement against a ConfigHolder and returns the answer as a
 * Boolean, with mode selecting the check. Each check passes when its feature is switched off. When
 * the feature is on, it passes only if its prerequisite is present.
 */
package app.dispatch4;

import app.actions.ClassExistenceCheck;
import app.config.ConfigHolder;
import app.configmodel.EncryptionConfig;
import kotlin.jvm.functions.Function0;
import app.integration.Kit;
import kotlin.jvm.internal.Lambda;
import core.security.CryptoUtils;
import kotlin.text.StringsKt;

public final class IntegrationCheck extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ConfigHolder data;

    public IntegrationCheck(ConfigHolder data, int mode) {
        super(0);
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 fails only when the push meta resourceId equals -1.
                return Boolean.valueOf(data.push.meta.resourceId != -1);
            case 1:
                EncryptionConfig state = data.networkConfig.encryption;
                // With network encryption on, both keys must be non-blank. For example, enabled
                // true with primaryKey "k" and secondaryKey "  " yields false. Enabled false
                // yields true whatever the keys hold, because the first operand short-circuits.
                return Boolean.valueOf(!state.enabled || state.enabled && !StringsKt.isBlank(state.primaryKey) && !StringsKt.isBlank(data.networkConfig.encryption.secondaryKey));
            case 2:
                // Modes 2 to 4 each need CryptoUtils.securityModule to be non-null only when their
                // own flag is enabled: network encryption, network authentication, or
                // security-config encryption.
                return Boolean.valueOf(!data.networkConfig.encryption.enabled || data.networkConfig.encryption.enabled && CryptoUtils.securityModule != null);
            case 3:
                return Boolean.valueOf(!data.networkConfig.authentication.enabled || data.networkConfig.authentication.enabled && CryptoUtils.securityModule != null);
            case 4:
                return Boolean.valueOf(!data.securityConfig.encryptionConfig.enabled || data.securityConfig.encryptionConfig.enabled && CryptoUtils.securityModule != null);
            case 5:
                // Mode 5 and the default apply to partner integrations. When integrationPartner
                // equals the checked kit, the named class must be found by ClassExistenceCheck.
                // Any other partner passes.
                return Boolean.valueOf(data.integrationPartner != Kit.M_PARTICLE || data.integrationPartner == Kit.M_PARTICLE && new ClassExistenceCheck(0).areClassesPresent(new String[]{"com.moengage.mparticle.kits.MoEngageKit"}));
            default:
                return Boolean.valueOf(data.integrationPartner != Kit.SEGMENT || data.integrationPartner == Kit.SEGMENT && new ClassExistenceCheck(0).areClassesPresent(new String[]{"com.segment.analytics.kotlin.destinations.moengage.MoEngageDestination"}));
        }
    }
}

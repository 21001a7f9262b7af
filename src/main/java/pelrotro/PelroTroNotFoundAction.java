/*
 * Supplies one fixed message saying a module was not found, shared through a single static
 * instance.
 */
package pelrotro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PelroTroNotFoundAction extends Lambda<Object> implements Function0<Object> {
    public static final PelroTroNotFoundAction INSTANCE = new PelroTroNotFoundAction(0);

    @Override
    public final Object invoke() {
        return "Core_PelroTroManager loadHandler() : Push Amp Module not found.";
    }

    /**
     * The argument is passed to Lambda as the arity, 0 for INSTANCE.
     */
    public PelroTroNotFoundAction(int i) {
        super(i);
    }
}

/*
 * A lazy log text for the data handler's delete path; invoke returns one fixed line, built only
 * when the logger writes it.
 */
package datahandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the data handler: 12 deleting the user's data. */
public final class DataLogMessage extends Lambda implements Function0 {
    public final Object handler;
    public final int kind;

    public DataLogMessage(Object handler, int kind) {
        // Zero is the Function0 arity.
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_DataHandler deleteData() : Deleting the user's data";
    }
}

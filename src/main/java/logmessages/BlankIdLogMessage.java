/*
 * A single shared, stateless supplier whose invoke always returns the same fixed text, so one
 * INSTANCE serves every use of this message.
 */
package logmessages;

/** Log text of a blank unique id. */
public final class BlankIdLogMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final BlankIdLogMessage INSTANCE = new BlankIdLogMessage();

    private BlankIdLogMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_Utils isUniqueIdAllowed() : unique id is blank, not allowed";
    }
}

/*
 * Lazily builds a log line that shows one key-value pair under a name. Both switch branches use
 * the same format, so the stored kind never changes the output.
 */
package app.debuglog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KeyValueMessage extends Lambda<Object> implements Function0<Object> {
    public final String key;
    public final String name;
    public final int type;
    public final Object value;
    public KeyValueMessage(int i, Object obj, String str, String str2) {
        super(0);
        this.type = i;
        this.name = str;
        this.key = str2;
        this.value = obj;
    }
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // For name "Props", key "id" and value 7, the result is "Props [ id = 7 ]". A null
                // value prints as null.
                return this.name + " [ " + this.key + " = " + this.value + " ]";
            default:
                return this.name + " [ " + this.key + " = " + this.value + " ]";
        }
    }
}

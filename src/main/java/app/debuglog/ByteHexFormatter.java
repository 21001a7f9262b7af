/*
 * Converts a numeric argument to a byte and formats it as two lowercase hex digits, as a
 * one-argument function object that is shared through INSTANCE.
 */
package app.debuglog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class ByteHexFormatter extends Lambda<Object> implements Function1<Object, Object> {
    public static final ByteHexFormatter INSTANCE = new ByteHexFormatter(1);
    // Formats a single byte as two lowercase hex digits.
    @Override
    public final Object invoke(Object obj) {
        // byteValue keeps only the low 8 bits, and %02x prints a negative byte unsigned, so -1
        // becomes ff and 255 also becomes ff. A non-Number argument throws ClassCastException.
        byte byteValue = ((Number) obj).byteValue();
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
    }
    public ByteHexFormatter(int i) {
        super(i);
    }
}

/*
 * Formats a number as the two lowercase hex digits of its low byte.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class HexByteFormatter extends Lambda<Object> implements Function1<Object, Object> {
  public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

  @Override
  public final Object invoke(Object value) {
    // The value is narrowed to a byte first, so 300 becomes 44 and gives "2c", and 255 becomes -1
    // and gives "ff".
    return String.format(
        "%02x",
        Arrays.copyOf(
            new Object[] {
              Byte.valueOf(((Number) value).byteValue())
            },
            1
        )
    );
  }

  public HexByteFormatter(int arity) {
    super(arity);
  }
}

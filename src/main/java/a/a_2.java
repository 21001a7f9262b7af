/*
 * Thin static wrappers over two Kotlin library functions: one builds a serial descriptor, the
 * other makes a one-element set.
 */
package a;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Shrunk name of several top-level Kotlin functions: f = kotlinx-serialization's
 * buildSerialDescriptor, K = setOf(element).
 */
public final class a_2 {
    private a_2() {
    }

    public static SerialDescriptor f(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        // The raw builder is cast to the library's lambda type; the library rejects a blank serial
        // name and the class structure kind.
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, (Function1<? super kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit>) builder);
    }

    public static Set K(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}

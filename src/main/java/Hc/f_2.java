/*
 * Builds a plugin-generated serial descriptor and, during construction, resolves the descriptor of
 * each of the serializer's type-parameter serializers into j, in the same order.
 */
package Hc;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx-serialization's PluginGeneratedSerialDescriptor under its shrunk name, with its type
 * parameter descriptors kept in j.
 */
public class f_2 extends PluginGeneratedSerialDescriptor {
    public final SerialDescriptor[] j;

    public f_2(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        SerialDescriptor[] params = new SerialDescriptor[0];
        // With no serializer j stays empty; a serializer with two type parameters gives two
        // descriptors, index i taken from type i.
        if (serializer != null) {
            kotlinx.serialization.KSerializer<?>[] types = serializer.typeParametersSerializers();
            params = new SerialDescriptor[types.length];
            for (int i = 0; i < types.length; i++) {
                params[i] = types[i].getDescriptor();
            }
        }
        this.j = params;
    }
}

package Jc;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's plugin helpers under their shrunk name: f = hashCodeImpl. */
public final class Q_2 {
    private Q_2() {
    }

    public static int f(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}

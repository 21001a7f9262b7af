package Bc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Descriptor-builder lambdas under their shrunk name. Kind 6: the builder of an object
 * serializer's descriptor, which carries no annotations.
 */
public final class r_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public r_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object builder) {
        ((ClassSerialDescriptorBuilder) builder).setAnnotations(java.util.Collections.emptyList());
        return Unit.INSTANCE;
    }
}

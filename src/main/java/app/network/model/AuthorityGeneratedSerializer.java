/*
 * Converts Authority to and from kotlinx.serialization formats as a two-element structure, url
 * then isBlocked. The static block builds one INSTANCE and its descriptor. serialize writes both
 * elements by index. deserialize reads elements in whatever order the decoder yields them, records
 * each one it sees in a bit mask, and hands that mask to Authority's checking constructor, which
 * rejects input that lacks either element.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthorityGeneratedSerializer implements GeneratedSerializer {

    public static final AuthorityGeneratedSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AuthorityGeneratedSerializer authorityGeneratedSerializer = new AuthorityGeneratedSerializer();
        INSTANCE = authorityGeneratedSerializer;
        // Element indices follow the addElement order, so url is 0 and isBlocked is 1. serialize
        // and deserialize hard-code those indices, and both elements are added as non-optional.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.moengage.core.internal.model.network.Authority", authorityGeneratedSerializer, 2);
        serialDesc.addElement("url", false);
        serialDesc.addElement("isBlocked", false);
        descriptor = serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Authority value2 = (Authority) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value2, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Both elements are written in index order between beginStructure and endStructure.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value2.url);
        output.encodeBooleanElement(serialDesc, 1, value2.isBlocked);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // index is a bit mask of the elements seen, 1 for url and 2 for isBlocked. i only keeps
        // the loop running.
        int index = 0;
        String url = null;
        int i = 1;
        boolean isBlocked = false;
        while (i != 0) {
            int decodeElementIndex = input.decodeElementIndex(serialDesc);
            // -1 is the decoder's end-of-structure signal and stops the loop. A repeated index
            // overwrites the earlier value.
            if (decodeElementIndex == -1) {
                i = 0;
            } else if (decodeElementIndex == 0) {
                url = input.decodeStringElement(serialDesc, 0);
                index |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                isBlocked = input.decodeBooleanElement(serialDesc, 1);
                index |= 2;
            }
        }
        input.endStructure(serialDesc);
        // If url is seen but isBlocked is absent, the mask is 1, and the constructor throws a
        // missing-field exception instead of keeping the default false.
        return new Authority(index, url, isBlocked);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

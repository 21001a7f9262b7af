/*
 * Converts AuthorityRequest to and from kotlinx.serialization formats as a five-element structure
 * with snake_case element names. The static block builds one INSTANCE and the descriptor.
 * serialize writes the elements in index order and takes the list serializer from
 * AuthorityRequest.childSerializers. deserialize reads elements in any order, marks each one in a
 * bit mask, and passes the mask to AuthorityRequest's checking constructor, which throws when any
 * element is missing.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class AuthorityRequestGeneratedSerializer implements GeneratedSerializer {
    public static final AuthorityRequestGeneratedSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AuthorityRequestGeneratedSerializer authorityRequestGeneratedSerializer = new AuthorityRequestGeneratedSerializer();
        INSTANCE = authorityRequestGeneratedSerializer;
        // Indices follow the addElement order: 0 workspace_id, 1 data_center, 2
        // blocked_authorities, 3 device_ts, 4 device_tz_offset. Formats see these snake_case
        // names, not the Java field names, and all five elements are non-optional.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.moengage.core.internal.model.network.AuthorityRequest", authorityRequestGeneratedSerializer, 5);
        serialDesc.addElement("workspace_id", false);
        serialDesc.addElement("data_center", false);
        serialDesc.addElement("blocked_authorities", false);
        serialDesc.addElement("device_ts", false);
        serialDesc.addElement("device_tz_offset", false);
        descriptor = serialDesc;
    }
    @Override
    public void serialize(Encoder encoder, Object value) {
        AuthorityRequest value2 = (AuthorityRequest) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value2, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value2.workspaceId);
        output.encodeStringElement(serialDesc, 1, value2.dataCenter);
        // The list element is written with the shared list-of-strings serializer held by
        // AuthorityRequest, so encoding and decoding use the same serializer instance.
        KSerializer s = AuthorityRequest.childSerializers[2];

        output.encodeSerializableElement(serialDesc, 2, s, value2.blockedAuthorities);
        output.encodeLongElement(serialDesc, 3, value2.deviceTs);
        output.encodeIntElement(serialDesc, 4, value2.deviceTzOffset);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer s = AuthorityRequest.childSerializers[2];

        // The order must match the descriptor indices, with the shared list serializer at position
        // 2.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, s, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = AuthorityRequest.childSerializers;
        // index collects one bit per element seen, equal to 1 shifted left by the element index,
        // so a complete read gives 1+2+4+8+16 = 31. reading only keeps the loop running.
        int index = 0;
        int reading = 1;
        List blockedAuthorities = null;
        String workspaceId = null;
        String dataCenter = null;
        long deviceTs = 0;
        int deviceTzOffset = 0;
        while (reading != 0) {
            int decodeElementIndex = input.decodeElementIndex(serialDesc);
            // -1 is the decoder's end-of-structure signal. Any other value outside 0..4 raises
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    throw new UnknownFieldException(decodeElementIndex);
                                } else {
                                    deviceTzOffset = input.decodeIntElement(serialDesc, 4);
                                    index |= 16;
                                }
                            } else {
                                deviceTs = input.decodeLongElement(serialDesc, 3);
                                index |= 8;
                            }
                        } else {
                            // The current list is passed in as the previous value, so a repeated
                            // blocked_authorities element can be merged into the earlier list
                            // instead of replacing it. Other repeated elements are simply
                            // overwritten.
                            blockedAuthorities = (List) input.decodeSerializableElement(serialDesc, 2, serializers[2], blockedAuthorities);
                            index |= 4;
                        }
                    } else {
                        dataCenter = input.decodeStringElement(serialDesc, 1);
                        index |= 2;
                    }
                } else {
                    workspaceId = input.decodeStringElement(serialDesc, 0);
                    index |= 1;
                }
            } else {
                reading = 0;
            }
        }
        input.endStructure(serialDesc);
        // Example: input with only workspace_id, data_center and device_ts gives mask 1|2|8 = 11.
        // The constructor then throws a missing-field exception instead of building a request with
        // a null list and a zero offset.
        return new AuthorityRequest(index, workspaceId, dataCenter, blockedAuthorities, deviceTs, deviceTzOffset);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

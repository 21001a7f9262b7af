package app.network.model;

import Jc.A_2;
import Jc.F_2;
import Jc.L_2;
import Jc.T_2;
import Jc.d0_2;

import Lc.y_2;

import java.util.List;

/**
 * Serializer for AuthorityRequest's five required fields, at element indices 0–4: workspace_id,
 * data_center, blocked_authorities, device_ts, device_tz_offset. Encode, b() and decode must keep
 * this order.
 */
public final class AuthorityRequestGeneratedSerializer implements A_2 {
    public static final AuthorityRequestGeneratedSerializer INSTANCE;
    public static final T_2 descriptor;

    static {
        AuthorityRequestGeneratedSerializer authorityRequestGeneratedSerializer = new AuthorityRequestGeneratedSerializer();
        INSTANCE = authorityRequestGeneratedSerializer;
        T_2 serialDesc = new T_2("com.moengage.core.internal.model.network.AuthorityRequest", authorityRequestGeneratedSerializer, 5);
        serialDesc.m("workspace_id", false);
        serialDesc.m("data_center", false);
        serialDesc.m("blocked_authorities", false);
        serialDesc.m("device_ts", false);
        serialDesc.m("device_tz_offset", false);
        descriptor = serialDesc;
    }
    @Override
    public void a(y_2 encoder, Object value) {
        AuthorityRequest value2 = (AuthorityRequest) value;
        ec.i_2.e(value2, "value");
        T_2 serialDesc = descriptor;
        y_2 output = encoder.a(serialDesc);
        output.u(serialDesc, 0, value2.workspaceId);
        output.u(serialDesc, 1, value2.dataCenter);
        // Only index 2 has a nested serializer. The shared entry from
        // AuthorityRequest.childSerializers is reused, so encode, decode and b() use the same one.
        Fc.a_2 s = AuthorityRequest.childSerializers[2];

        output.q(serialDesc, 2, s, value2.blockedAuthorities);
        output.n(serialDesc, 3, value2.deviceTs);
        output.l(4, value2.deviceTzOffset, serialDesc);
        output.v(serialDesc);
    }

    @Override
    public Fc.a_2[] b() {
        Fc.a_2 s = AuthorityRequest.childSerializers[2];

        // Entries follow element indices 0–4, in the same order as the descriptor.
        return new Fc.a_2[]{d0_2.a, d0_2.a, s, L_2.a, F_2.a};
    }

    @Override
    public Object c(Ic.b_2 decoder) {
        T_2 serialDesc = descriptor;
        Ic.a_2 input = decoder.G(serialDesc);
        Fc.a_2[] serializers = AuthorityRequest.childSerializers;
        int index = 0;
        int reading = 1;
        List blockedAuthorities = null;
        String workspaceId = null;
        String dataCenter = null;
        // These zero defaults never reach a built object, because any mask below 31 is rejected.
        long deviceTs = 0;
        int deviceTzOffset = 0;
        // Each field read sets its bit: 1, 2, 4, 8, 16. All five together give 31, which the
        // constructor requires. Index -1 ends the loop, and any index above 4 throws.
        while (reading != 0) {
            int decodeElementIndex = input.i(serialDesc);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    throw new Fc.f_2(decodeElementIndex);
                                } else {
                                    deviceTzOffset = input.c(serialDesc, 4);
                                    index |= 16;
                                }
                            } else {
                                deviceTs = input.z(serialDesc, 3);
                                index |= 8;
                            }
                        } else {
                            blockedAuthorities = (List) input.m(serialDesc, 2, serializers[2], blockedAuthorities);
                            index |= 4;
                        }
                    } else {
                        dataCenter = input.p(serialDesc, 1);
                        index |= 2;
                    }
                } else {
                    workspaceId = input.p(serialDesc, 0);
                    index |= 1;
                }
            } else {
                reading = 0;
            }
        }
        input.v(serialDesc);
        return new AuthorityRequest(index, workspaceId, dataCenter, blockedAuthorities, deviceTs, deviceTzOffset);
    }

    @Override
    public final Hc.e_2 d() {
        return descriptor;
    }
}

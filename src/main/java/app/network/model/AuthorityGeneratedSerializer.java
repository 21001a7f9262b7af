package app.network.model;

import Jc.A_2;
import Jc.T_2;
import Jc.d0_2;

import Lc.y_2;

/**
 * Serializer for Authority. Element index 0 is url and 1 is isBlocked. The encoder, the decoder
 * and Authority's mask check must all keep this order.
 */
public final class AuthorityGeneratedSerializer implements A_2 {

    public static final AuthorityGeneratedSerializer INSTANCE;
    public static final T_2 descriptor;

    static {
        AuthorityGeneratedSerializer authorityGeneratedSerializer = new AuthorityGeneratedSerializer();
        INSTANCE = authorityGeneratedSerializer;
        // The element count 2 given here matches the two names declared below.
        T_2 serialDesc = new T_2("com.moengage.core.internal.model.network.Authority", authorityGeneratedSerializer, 2);
        serialDesc.m("url", false);
        serialDesc.m("isBlocked", false);
        descriptor = serialDesc;
    }

    @Override
    public void a(y_2 encoder, Object value) {
        Authority value2 = (Authority) value;
        ec.i_2.e(value2, "value");
        T_2 serialDesc = descriptor;
        y_2 output = encoder.a(serialDesc);
        output.u(serialDesc, 0, value2.url);
        output.c(serialDesc, 1, value2.isBlocked);
        output.v(serialDesc);
    }

    @Override
    public Fc.a_2[] b() {
        return new Fc.a_2[]{d0_2.a, Jc.g_2.a};
    }

    @Override
    public Object c(Ic.b_2 decoder) {
        T_2 serialDesc = descriptor;
        Ic.a_2 input = decoder.G(serialDesc);
        int index = 0;
        String url = null;
        int i = 1;
        boolean isBlocked = false;
        // Each field read sets a bit: url sets 1 and isBlocked sets 2, so a complete read yields
        // 3. Index -1 ends the loop, and any other index throws.
        while (i != 0) {
            int decodeElementIndex = input.i(serialDesc);
            if (decodeElementIndex == -1) {
                i = 0;
            } else if (decodeElementIndex == 0) {
                url = input.p(serialDesc, 0);
                index |= 1;
            } else if (decodeElementIndex != 1) {
                throw new Fc.f_2(decodeElementIndex);
            } else {
                isBlocked = input.k(serialDesc, 1);
                index |= 2;
            }
        }
        input.v(serialDesc);
        // A missing field is not caught here; Authority's mask constructor rejects it.
        return new Authority(index, url, isBlocked);
    }

    @Override
    public final Hc.e_2 d() {
        return descriptor;
    }
}

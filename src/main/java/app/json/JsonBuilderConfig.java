package app.json;

import Kc.h_2;
import Qb.v_2;
import dc.l;
import ec.i_2;
import ec.j_2;

public final class JsonBuilderConfig extends j_2 implements l {
    public static final JsonBuilderConfig DEFAULT = new JsonBuilderConfig(1);

    @Override
    public final Object invoke(Object obj) {
        // Accepts only the builder type; any other argument fails the cast with ClassCastException
        // before either flag is set.
        h_2 $this$Json = (h_2) obj;
        i_2.e($this$Json, "$this$Json");
        $this$Json.c = true;
        $this$Json.b = false;
        return v_2.a;
    }

    public JsonBuilderConfig(int i) {
        super(i);
    }
}

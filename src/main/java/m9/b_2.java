package m9;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the push-token handling, under their shrunk name: 0 the token could not be processed. */
public final class b_2 extends Lambda implements Function0 {
    public final Object handler;
    public final int kind;

    public b_2(Object handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PushBase_8.4.0_TokenHandler processPushToken() : ";
    }
}

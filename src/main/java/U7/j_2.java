package U7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fixed log texts of the push-token handling, under their shrunk name: F the SDK or its storage is disabled. */
public final class j_2 extends Lambda implements Function0 {
    public static final j_2 F = new j_2(0);

    public final int kind;

    public j_2(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PushBase_8.4.0_TokenHandler processPushToken() : SDK or storage disabled, the token is not processed";
    }
}

/*
 * Acts as a receiver function for a kotlinx.serialization Json builder. It makes decoding skip
 * JSON keys that have no matching property, and makes encoding leave out properties whose value is
 * null.
 */
package app.json;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonBuilderConfig extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The arity of 1 passed to Lambda matches the single builder argument that invoke() takes.
     */
    public static final JsonBuilderConfig DEFAULT = new JsonBuilderConfig(1);

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder $this$Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
        $this$Json.setExplicitNulls(false);
        return Unit.INSTANCE;
    }

    public JsonBuilderConfig(int i) {
        super(i);
    }
}

package app.sdkcore;

import app.json.JsonBuilderConfig;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** The JSON codec of the SDK's stored configs: unknown keys are ignored, nulls are not written. */
public final class JsonCodec {
    @SuppressWarnings("unchecked")
    public static final Json converter = JsonKt.Json(Json.Default, (Function1) JsonBuilderConfig.DEFAULT);

    private JsonCodec() {
    }
}

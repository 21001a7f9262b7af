package app.condition

import app.jsonutil.toJsonObject
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

/**
 * The built-in condition evaluator, used when the condition-evaluator module is absent or off:
 * the attributes (none when null) against the conditions, in the condition format of
 * io.sentry.hints.i_2.x.
 */
class JsonConditionEvaluator(private val attributes: JSONObject?, private val conditions: JSONObject) {
    fun evaluate(): Boolean =
        io.sentry.hints.i_2(4).x(attributes?.toJsonObject() ?: JsonObject(emptyMap()), conditions.toJsonObject())
}

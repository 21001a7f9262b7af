/*
 * Decides whether JSON attribute values meet filter conditions. x walks a group of filters
 * recursively and combines the results with and/or short-circuiting. Each leaf filter is turned
 * into a Condition and handed, by its data_type, to an evaluator; date filters come back to
 * evaluate in this class. evaluate reads the clock once per call, so every comparison in one call
 * shares the same "now". Dates are reduced to epoch milliseconds by instant, and day-level checks
 * use the device's default time zone.
 */
package io.sentry.hints;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

import conditions.ConditionEvaluator;
import conditions.DateEvaluatorMessages;
import filters.Condition;
import filters.FilterOperator;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import measurement.SdkLogger;

/**
 * A merged class under its shrunk name; kind picks the role it is built for. In every role
 * evaluate() is the date condition evaluator: dates are epoch milliseconds or ISO-8601 instants;
 * with valueType "relative" the filter value is a day count from now instead. Built with kind 4
 * it is also the condition evaluator of x().
 */
public class i_2 implements ConditionEvaluator {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean evaluate(Condition condition, JsonElement trackedValue) {
        FilterOperator operator = condition.operator;
        // A null valueType means the condition can't be resolved to a date, so only EXISTS still
        // passes, since it needs no value.
        if (condition.valueType == null) {
            SdkLogger.log(2, null, null, new DateEvaluatorMessages(this, 0), 6);
            return operator == FilterOperator.EXISTS;
        }
        // EXISTS passes as soon as a value is present here, without parsing it.
        if (operator == FilterOperator.EXISTS) {
            return true;
        }
        long now = System.currentTimeMillis();
        // Throws when the tracked value is not a primitive, or when its text is neither a whole
        // number nor an ISO-8601 instant; nothing in this method catches that.
        long tracked = instant(JsonElementKt.getJsonPrimitive(trackedValue).getContent());
        switch (operator) {
            case TODAY:
                return sameDay(tracked, now);
            case IN_THE_LAST:
                // Inclusive window ending now: with value 7 and now at day 100, tracked passes
                // from day 93 through day 100 to the millisecond, and a future timestamp fails.
                return now - days(condition.value) <= tracked && tracked <= now;
            case IN_THE_NEXT:
                return now <= tracked && tracked <= now + days(condition.value);
            case EQUAL_TO:
            case ON:
                // With relative values the target is now plus value days, so value 0 means today
                // and value -1 means yesterday.
                return sameDay(tracked, date(condition.value, condition.valueType, now));
            case LESS_THAN:
            case BEFORE:
                // Strict comparison in milliseconds, not by calendar day, so an earlier moment on
                // the target's own day already counts as before.
                return tracked < date(condition.value, condition.valueType, now);
            case GREATER_THAN:
            case AFTER:
                return tracked > date(condition.value, condition.valueType, now);
            case BETWEEN:
                if (condition.upperValue == null) {
                    SdkLogger.log(2, null, null, new DateEvaluatorMessages(this, 1), 6);
                    return false;
                }
                // Both bounds are inclusive and resolved the same way; if value resolves later
                // than upperValue, no timestamp passes.
                return date(condition.value, condition.valueType, now) <= tracked
                        && tracked <= date(condition.upperValue, condition.valueType, now);
            default:
                SdkLogger.log(2, null, null, new DateEvaluatorMessages(this, 2), 6);
                return false;
        }
    }

    /**
     * Kind 4, the condition evaluator: whether the attributes meet the conditions. conditions is a
     * group {"filter_operator": "and" (default) | "or", "filters": [...]}, each filter a nested
     * group or {"name": attribute, "data_type": "string" | "double" | "date" | "array", "operator":
     * a FilterOperator name in any case, "value", "upper_value", "case_sensitive" (default false),
     * "match_mode": "any_of" | "all_of", "value_type"}. A filter on a missing attribute fails, as
     * does a group without a filter list.
     */
    public boolean x(kotlinx.serialization.json.JsonObject attributes, kotlinx.serialization.json.JsonObject conditions) {
        JsonElement filters = conditions.get("filters");
        if (!(filters instanceof kotlinx.serialization.json.JsonArray)) {
            SdkLogger.log(2, null, null, () -> "evaluate() : conditions have no filter list: " + conditions, 6);
            return false;
        }
        // A missing filter_operator, or any text other than "or", means and.
        boolean anyOf = "or".equalsIgnoreCase(text(conditions.get("filter_operator")));
        for (JsonElement element : (kotlinx.serialization.json.JsonArray) filters) {
            kotlinx.serialization.json.JsonObject filter = JsonElementKt.getJsonObject(element);
            // A filter that carries its own "filters" key is a nested group and is evaluated
            // recursively with the same attributes.
            boolean passed = filter.containsKey("filters") ? x(attributes, filter) : evaluateFilter(attributes, filter);
            // In an or group the first passing filter decides true, and in an and group the first
            // failing one decides false; finishing the loop gives the opposite, so an empty list
            // yields true for and and false for or.
            if (passed == anyOf) {
                return anyOf;
            }
        }
        return !anyOf;
    }

    private boolean evaluateFilter(kotlinx.serialization.json.JsonObject attributes, kotlinx.serialization.json.JsonObject filter) {
        JsonElement tracked = attributes.get(text(filter.get("name")));
        // A missing or null attribute fails before the operator is read, so even EXISTS fails
        // here.
        if (tracked == null || tracked instanceof kotlinx.serialization.json.JsonNull) {
            return false;
        }
        String matchMode = text(filter.get("match_mode"));
        String valueType = text(filter.get("value_type"));
        JsonElement caseSensitive = filter.get("case_sensitive");
        // valueOf throws IllegalArgumentException for an unknown operator or match mode name, and
        // a missing operator gives null from text, so toUpperCase throws NullPointerException.
        Condition condition = new Condition(FilterOperator.valueOf(text(filter.get("operator")).toUpperCase(java.util.Locale.ROOT)),
                filter.get("value"), filter.get("upper_value"),
                caseSensitive != null && Boolean.parseBoolean(JsonElementKt.getJsonPrimitive(caseSensitive).getContent()),
                matchMode == null ? null : campaigns.MatchMode.valueOf(matchMode.toUpperCase(java.util.Locale.ROOT)), false,
                valueType == null ? "absolute" : valueType);
        String dataType = text(filter.get("data_type"));
        // A missing data_type is treated as a string filter.
        switch (dataType == null ? "string" : dataType) {
            case "double":
                return moengage.richpush.util.RichPushUtils.getInAppController().evaluate(condition, tracked);
            case "date":
                return evaluate(condition, tracked);
            case "array":
                return new app.media.MediaHelper(0).evaluate(condition, tracked);
            default:
                return new app.profile.ProfileHelper(0).evaluate(condition, tracked);
        }
    }

    private static String text(JsonElement element) {
        if (element == null || element instanceof kotlinx.serialization.json.JsonNull) {
            return null;
        }
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }

    private static long date(JsonElement value, String valueType, long now) {
        if ("relative".equals(valueType)) {
            return now + days(value);
        }
        return instant(JsonElementKt.getJsonPrimitive(value).getContent());
    }

    private static long days(JsonElement value) {
        // The cast truncates toward zero, so "1.9" becomes 1 day (86400000 ms) and "-0.5" becomes
        // 0.
        return TimeUnit.DAYS.toMillis((long) Double.parseDouble(JsonElementKt.getJsonPrimitive(value).getContent()));
    }

    private static long instant(String text) {
        try {
            // Text of digits only is taken as epoch milliseconds; anything else must parse as an
            // ISO-8601 instant, or Instant.parse throws DateTimeParseException.
            return Long.parseLong(text);
        } catch (NumberFormatException notMillis) {
            return Instant.parse(text).toEpochMilli();
        }
    }

    private static boolean sameDay(long first, long second) {
        // Both timestamps are converted in the device's default zone, so the same pair can be on
        // the same day on one device and on different days on another.
        ZoneId zone = ZoneId.systemDefault();
        LocalDate a = Instant.ofEpochMilli(first).atZone(zone).toLocalDate();
        LocalDate b = Instant.ofEpochMilli(second).atZone(zone).toLocalDate();
        return a.equals(b);
    }
}

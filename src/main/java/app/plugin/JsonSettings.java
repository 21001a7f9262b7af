/*
 * Supplies kotlinx JSON settings: the shared JSON_SETTINGS lambda, invoked with a JsonBuilder
 * receiver, turns on ignoring unknown keys when decoding and turns off encoding of default-valued
 * properties, then returns Unit.
 */
package app.plugin;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class JsonSettings extends Lambda<Object> implements Function1<Object, Object> {
   public static final JsonSettings JSON_SETTINGS = new JsonSettings(1);

   @Override
   public Object invoke(Object settings) {
      JsonBuilder builder = (JsonBuilder)settings;
      Intrinsics.checkNotNullParameter(builder, "$this$Json");

      builder.setIgnoreUnknownKeys(true);
      builder.setEncodeDefaults(false);
      return Unit.INSTANCE;
   }

   public JsonSettings(int arity) {
      super(arity);
   }
}

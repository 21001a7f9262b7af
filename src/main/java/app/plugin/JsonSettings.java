package app.plugin;

import kotlin.Unit;

import json.JsonConfigBuilder;

import runtime.KotlinIntrinsics;

import runtime.MessageLambdaBase;

import kotlin.jvm.functions.Function1;

/**
 * Settings applied to a JSON builder.
 */
public final class JsonSettings extends MessageLambdaBase implements Function1 {
   public static final JsonSettings JSON_SETTINGS = new JsonSettings(1);

   @Override
   public Object invoke(Object settings) {
      JsonConfigBuilder builder = (JsonConfigBuilder)settings;
      KotlinIntrinsics.checkNotNullParameter(builder, "$this$Json");

      // Payload fields with no matching property are skipped instead of failing decoding.
      builder.ignoreUnknownKeys = true;
      // Properties left at their default values are omitted from output.
      builder.encodeDefaults = false;
      return Unit.INSTANCE;
   }

   public JsonSettings(int arity) {
      super(arity);
   }
}

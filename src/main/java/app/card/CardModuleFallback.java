/*
 * Supplies, through one shared no-argument function instance, a fixed log message saying the card
 * module could not be found while loading its handler.
 */
package app.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardModuleFallback extends Lambda implements Function0 {
   public static final CardModuleFallback INSTANCE = new CardModuleFallback(0);

   public CardModuleFallback(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return "Core_CardManager loadHandler() : Card module not found.";
   }
}

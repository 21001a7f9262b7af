/*
 * Builds log messages about payload attribute tracking as a no-argument function. The kind given
 * at construction picks one fixed string in invoke. Kinds 0, 2 and 4 say that there are no date,
 * general or location attributes to track. Kinds 1 and 3 return bare prefixes for the date and
 * general sections, and any other kind returns the location prefix.
 */
package app.plugin;

import app.inapp3.InAppController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayloadTransformerLog extends Lambda implements Function0 {
   public final int kind;
   public final InAppController owner;

   public PayloadTransformerLog(InAppController owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return "PayloadTransformer appendDateAttributes() : No date attributes to track.";
         case 1:
            return "PayloadTransformer appendDateAttributes() : ";
         case 2:
            return "PayloadTransformer appendGeneralAttributes() : No general attributes to track.";
         case 3:
            return "PayloadTransformer appendGeneralAttributes() : ";
         case 4:
            return "PayloadTransformer appendLocationAttributes() : No location attributes to track.";
         default:
            return "PayloadTransformer appendLocationAttributes() : ";
      }
   }
}

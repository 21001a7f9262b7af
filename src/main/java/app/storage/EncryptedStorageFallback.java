/*
 * Exposes one shared no-argument function whose invoke returns a fixed message saying the
 * encrypted storage module was not found when loading its handler.
 */
package app.storage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EncryptedStorageFallback extends Lambda implements Function0 {
   public static final EncryptedStorageFallback INSTANCE = new EncryptedStorageFallback(0);

   public EncryptedStorageFallback(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found.";
   }
}

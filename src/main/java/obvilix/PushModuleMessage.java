/*
 * Constant log-message suppliers for push module loading. The four shared static instances carry
 * kinds 0 to 3, and invoke maps each kind to a fixed string.
 */
package obvilix;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PushModuleMessage extends Lambda<Object> implements Function0<Object> {
  /**
   * Every shared instance is built with arity 0, which matches the no-argument invoke.
   */
  public static final PushModuleMessage baseModuleMissing = new PushModuleMessage(0, 0);

  public static final PushModuleMessage fcmModuleMissing = new PushModuleMessage(0, 1);

  public static final PushModuleMessage pushKitModuleMissing = new PushModuleMessage(0, 2);

  public static final PushModuleMessage appOpenMessage = new PushModuleMessage(0, 3);

  public final int kind;

  public PushModuleMessage(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0 -> {
        return "Core_PushManager loadBaseHandler() : PushBase module not found.";
      }
      case 1 -> {
        return "Core_PushManager loadFcmHandler() : FCM module not found";
      }
      case 2 -> {
        return "Core_PushManager loadPushKitHandler() : PushKit module not present.";
      }

      // Reached by appOpenMessage (kind 3) and by any other kind outside 0 to 2.
      default -> {
        return "Core_PushManager onAppOpen() : ";
      }
    }
  }
}

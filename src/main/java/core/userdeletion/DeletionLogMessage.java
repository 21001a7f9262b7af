/*
 * Lazily built log text for UserDeletionHandler, selected by kind. Kinds 0 and 2 mark the start of
 * clearData and of the delete call, 3 marks the start of flushAndResetData, and 1 and the default
 * are the failure logs of clearData and flushAndResetData.
 */
package core.userdeletion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeletionLogMessage extends Lambda<Object> implements Function0<Object> {
  public final UserDeletionHandler handler;

  public final int kind;

  public DeletionLogMessage (UserDeletionHandler handler, int kind) {
    super(0);
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final Object invoke () {
    switch (kind) {
      case 0:
        // Throws NullPointerException when handler is null, as in every branch.
        handler.getClass();

        return "Core_UserDeletionHandler clearData(): Clearing User Data";

      case 1:
        handler.getClass();

        return "Core_UserDeletionHandler clearData(): ";

      case 2:
        handler.getClass();

        return "Core_UserDeletionHandler deleteUser(): Calling Delete User API";

      case 3:
        handler.getClass();

        return "Core_UserDeletionHandler flushAndResetData(): Flushing and Resetting User Data";

      default:
        handler.getClass();

        return "Core_UserDeletionHandler flushAndResetData(): ";
    }
  }
}

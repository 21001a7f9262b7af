/*
 * Lazily built status text for the deleteUser flow, chosen by kind. UserDeletionHandler uses 2 on
 * start, 3 for a disabled SDK, 4 for a run already in progress and 5 (the default) on an
 * unexpected error.
 */
package core.userdeletion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeletionStatusMessage extends Lambda<Object> implements Function0<Object> {
  /**
   * Shared instances for kinds 0 (success) and 1 (failure), both with arity 0.
   */
  public static final DeletionStatusMessage SUCCESS_MESSAGE = new DeletionStatusMessage(0, 0);

  public static final DeletionStatusMessage FAILURE_MESSAGE = new DeletionStatusMessage(0, 1);

  public final int kind;

  public DeletionStatusMessage (int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  /**
   * The handler is ignored, and the arity is always 0.
   */
  public DeletionStatusMessage(UserDeletionHandler handler, int kind) {
    this(0, kind);
  }

  @Override
  public final Object invoke () {
    switch (kind) {
      case 0:
        return "deleteUser(): User Deletion is Successful, Clearing User Data ";

      case 1:
        return "deleteUser(): User Deletion Failed";

      case 2:
        return "Core_UserDeletionHandler deleteUser(): User Deletion process started";

      case 3:
        return "Core_UserDeletionHandler deleteUser(): SDK is disabled / User Not Registered";

      case 4:
        return "Core_UserDeletionHandler deleteUser(): User deletion is already in progress, discarding this request";

      default:
        return "Core_UserDeletionHandler deleteUser(): ";
    }
  }
}

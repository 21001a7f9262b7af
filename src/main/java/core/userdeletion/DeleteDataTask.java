/*
 * Runnable posted to the main looper that delivers a UserDeletionData to a DeletionListener;
 * UserDeletionHandler creates it with type 0.
 */
package core.userdeletion;

import callbacks.DeletionListener;
import kotlin.jvm.internal.Intrinsics;
import deletionresult.UserDeletionData;

public final class DeleteDataTask implements Runnable {
  public final DeletionListener listener;

  public final UserDeletionData data;

  public final int type;

  public DeleteDataTask (
      DeletionListener listener, UserDeletionData data, int type
  ) {
    this.type = type;
    this.listener = listener;
    this.data = data;
  }

  @Override
  public final void run () {
    // Both branches make the same call and differ only in the parameter name reported when a field
    // is null. Any nonzero type therefore behaves like 0 apart from that message.
    switch (type) {
      case 0:
        DeletionListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        UserDeletionData userDeletionData = this.data;
        Intrinsics.checkNotNullParameter(userDeletionData, "$userDeletionData");
        listener.onDeletionResult(userDeletionData);
        return;

      default:
        DeletionListener listenerCopy = this.listener;
        Intrinsics.checkNotNullParameter(listenerCopy, "$listener");
        UserDeletionData dataCopy = this.data;
        Intrinsics.checkNotNullParameter(dataCopy, "$data");
        listenerCopy.onDeletionResult(dataCopy);
    }
  }
}

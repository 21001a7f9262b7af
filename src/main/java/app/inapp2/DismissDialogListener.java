/*
 * Dismisses the dialog that was clicked, whichever button was pressed; a null dialog is rejected
 * before the dismiss call.
 */
package app.inapp2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}

/*
 * Handles a click on the coupon dialog's button. It puts the coupon on the system clipboard as
 * plain text labelled "coupon code" and shows a short toast. Any Throwable from these steps is
 * caught and logged at level 1 through the SDK instance's logger, so a clipboard or toast error
 * does not leave onClick.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import logging.GlobalLogger;
import sdk.SdkInstance;

/** The coupon dialog's "Copy Code" button: puts the coupon on the clipboard and says so. */
public final class CopyCodeListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String coupon;
    public final SdkInstance sdkInstance;

    public CopyCodeListener(Activity activity, String coupon, SdkInstance sdkInstance) {
        this.activity = activity;
        this.coupon = coupon;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // If the service lookup returns null, the next line throws, and the catch below logs
            // it.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon code", coupon));
            Toast.makeText(activity, "Coupon code copied", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "CopyCodeListener onClick() : ", 4);
        }
    }
}

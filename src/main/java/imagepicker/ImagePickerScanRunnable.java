/*
 * Completes a camera capture for ImagePicker when run. On a successful result (-1) it finds the
 * captured file's URI, starts a media scan of that path, and passes a ScanCallbackHolder to
 * MediaScanListener, which delivers the final result when the scan completes. Any other result
 * code reports success with null straight away. The two branches differ only in the kind given to
 * the holder.
 */
package imagepicker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ImagePickerScanRunnable implements Runnable {
  public final ImagePicker picker;

  public final int resultCode;

  /**
   * 0 builds a holder of kind 0, so MediaScanListener post-processes the image; any other value
   * builds kind 1, and the scanned path is returned unchanged.
   */
  public final int kind;

  public ImagePickerScanRunnable(ImagePicker picker, int resultCode, int kind) {

    this.kind = kind;
    this.picker = picker;
    this.resultCode = resultCode;
  }

  @Override
  public final void run() {

    switch (this.kind) {
      case 0 -> {
        String imagePath;

        int resultCode = this.resultCode;

        ImagePicker picker = this.picker;

        if (resultCode == -1) {
          Uri uri = picker.pendingCameraMediaUri;
          // When no URI is held in memory, it falls back to the URI string persisted in the
          // picker's shared preferences under a fixed key.
          if (uri == null) {
            SharedPreferences prefs =
                ((Activity) picker.activityHolder.activity)
                    .getSharedPreferences("flutter_image_picker_shared_preference", 0);
            uri = Uri.parse(prefs.getString("flutter_image_picker_pending_image_uri", ""));
          }

          ScanCallbackHolder holder = new ScanCallbackHolder(picker, 0);

          if (uri != null) {
            imagePath = uri.getPath();
          } else {
            imagePath = "";
          }

          String[] paths = new String[] {imagePath};

          PickerState state = picker.pickerState;
          state.getClass();

          // The Activity kept in PickerState serves as the scan context. A null MIME-type array
          // lets the scanner infer the type from the file extension.
          MediaScannerConnection.scanFile(
              state.cache, paths, null, new MediaScanListener(holder));
        } else {
          picker.finishWithSuccess(null);
        }
      }

      default -> {
        String imagePath;

        int resultCode = this.resultCode;

        ImagePicker picker = this.picker;

        if (resultCode == -1) {
          Uri uri = picker.pendingCameraMediaUri;
          if (uri == null) {
            SharedPreferences prefs =
                ((Activity) picker.activityHolder.activity)
                    .getSharedPreferences("flutter_image_picker_shared_preference", 0);
            uri = Uri.parse(prefs.getString("flutter_image_picker_pending_image_uri", ""));
          }

          ScanCallbackHolder holder = new ScanCallbackHolder(picker, 1);

          if (uri != null) {
            imagePath = uri.getPath();
          } else {
            imagePath = "";
          }

          String[] paths = new String[] {imagePath};

          PickerState state = picker.pickerState;
          state.getClass();

          MediaScannerConnection.scanFile(
              state.cache, paths, null, new MediaScanListener(holder));
        } else {
          picker.finishWithSuccess(null);
        }
      }
    }
  }
}

/*
 * Receives a media scan completion and turns it into the picker's final result. For a holder of
 * kind 0, it reads a pending ImageLocation under the picker's lock. When one is present, the
 * scanned file goes through imageProcessor and the processed path is reported. Any other kind, or
 * no pending location, reports the scanned path as is.
 */
package imagepicker;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.inapp.ResultHolder;

import java.io.File;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final ScanCallbackHolder callback;

  public MediaScanListener(ScanCallbackHolder callback) {
    this.callback = callback;
  }

  @Override
  public final void onScanCompleted(String newPath, Uri uri) {
    int kind;

    ScanCallbackHolder callback = this.callback;

    kind = callback.kind;

    ImagePicker picker = callback.picker;
    switch (kind) {
      case 0 -> {
        ImageLocation imageLocation;
        // The pending result is shared with other code through pendingResultLock. It is read under
        // that lock so the value seen stays consistent.
        synchronized (picker.pendingResultLock) {
          ResultHolder latestHolder = picker.pendingResult;
          if (latestHolder != null) {
            imageLocation = (ImageLocation) latestHolder.value;
          } else {
            imageLocation = null;
          }
        }

        if (imageLocation == null) {
          picker.finishWithSuccess(newPath);
          break;
        }
        Double latitude = imageLocation.latitude;
        Double longitude = imageLocation.longitude;
        int accuracy = imageLocation.accuracy.intValue();

        String resultPath =
            picker.imageProcessor.processImage(newPath, latitude, longitude, accuracy);

        // The processed copy replaces the scanned original
        if (resultPath != null && !resultPath.equals(newPath)) {
          File source = new File(newPath);
          source.delete();
        }

        // If processImage returns null, the original file is kept and null is reported as the
        // result.
        picker.finishWithSuccess(resultPath);
      }
      default -> picker.finishWithSuccess(newPath);
    }
  }
}

/*
 * Delivers a picker activity result to ImagePicker once it is run, choosing the handling by kind.
 * Every branch first checks for a successful result (-1, Activity.RESULT_OK) with non-null data,
 * and otherwise reports success with null. Otherwise it turns the intent into picked files through
 * getPickedFiles and reports either the list or a kind-specific error. Exactly one finish call is
 * made on each path.
 */
package imagepicker;

import android.content.Intent;

import java.util.ArrayList;

public final class ImagePickerResultRunnable implements Runnable {
  public final ImagePicker picker;

  public final int resultCode;

  public final Intent data;

  /**
   * Selects the branch: 0 is a single image, 1 is several images, 2 is media (the only kind that
   * passes true to getPickedFiles), and any other value is a video.
   */
  public final int kind;

  public ImagePickerResultRunnable(
      ImagePicker picker, int resultCode, Intent data, int kind) {

    this.kind = kind;
    this.picker = picker;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0 -> {
        ImagePicker picker = this.picker;

        // Dereferences picker up front, so a null picker fails here with a NullPointerException
        // before any result handling.
        picker.getClass();
        if (this.resultCode == -1 && this.data != null) {

          ArrayList results = picker.getPickedFiles(this.data, false);

          if (results == null) {
            picker.finishWithError("no_valid_image_uri", "Cannot find the selected image.");
            return;
          }

          picker.finishWithListSuccess(results);
        } else {
          picker.finishWithSuccess(null);
        }
      }
      case 1 -> {
        ImagePicker picker = this.picker;

        picker.getClass();
        if (this.resultCode != -1 || this.data == null) {
          picker.finishWithSuccess(null);
        } else {
          ArrayList results = picker.getPickedFiles(this.data, false);

          if (results == null) {
            picker.finishWithError(
                "missing_valid_image_uri", "Cannot find at least one of the selected images.");
            return;
          }

          picker.finishWithListSuccess(results);
        }
      }
      case 2 -> {
        ImagePicker picker = this.picker;

        picker.getClass();
        if (this.resultCode != -1 || this.data == null) {
          picker.finishWithSuccess(null);
        } else {
          ArrayList results = picker.getPickedFiles(this.data, true);

          if (results == null) {
            picker.finishWithError("no_valid_media_uri", "Cannot find the selected media.");
            return;
          }

          picker.finishWithListSuccess(results);
        }
      }
      // Unlike the list branches, this one reports a single path string, not a list. It treats an
      // empty list as an error as well as a null one, because it reads element 0.
      default -> {
        ImagePicker picker = this.picker;

        picker.getClass();
        if (this.resultCode != -1 || this.data == null) {
          picker.finishWithSuccess(null);
          return;
        }

        ArrayList<PickedFile> results = picker.getPickedFiles(this.data, false);

        if (results == null || results.size() < 1) {
          picker.finishWithError("no_valid_video_uri", "Cannot find the selected video.");
          return;
        }

        String path = (results.get(0)).path;
        picker.finishWithSuccess(path);
      }
    }
  }
}

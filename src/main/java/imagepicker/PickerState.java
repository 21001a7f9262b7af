/*
 * Holds the Activity that ImagePickerScanRunnable uses as its media-scan context.
 */
package imagepicker;

import android.app.Activity;

public final class PickerState {
  public Activity cache;
}

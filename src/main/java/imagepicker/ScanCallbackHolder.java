/*
 * Pairs a picker with a kind that MediaScanListener switches on: 0 post-processes the file, any
 * other value does not.
 */
package imagepicker;

public final class ScanCallbackHolder {
  public final int kind;

  public final ImagePicker picker;

  public ScanCallbackHolder(ImagePicker picker, int kind) {
    this.kind = kind;

    this.picker = picker;
  }
}

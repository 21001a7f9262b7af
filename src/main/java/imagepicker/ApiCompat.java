/*
 * Thin static wrappers, each making one Android framework call with fixed arguments, so callers
 * reach newer platform APIs through one class. The ImageReader helpers each set one option on a
 * builder from newImageReaderBuilder, so they only take effect if called before that builder is
 * built. The flag factories produce values for PackageManager queries such as requirePackage. No
 * method keeps state.
 */
package imagepicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Messenger;
import android.view.SurfaceControl;
import android.view.View;

public abstract class ApiCompat {
  // 34 is ImageFormat.PRIVATE
  public static void setPrivateImageFormat(ImageReader.Builder builder) {
    builder.setImageFormat(34);
  }

  public static void setSurfaceNotHidden(SurfaceControl.Builder builder) {
    builder.setHidden(false);
  }

  public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
    return new ImageReader.Builder(width, height);
  }

  // 256 is HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
  public static void setUsageFlags(ImageReader.Builder builder) {
    builder.setUsage(256L);
  }

  /**
   * Uses the class-typed getParcelableExtra overload and yields null when the intent has no extra
   * under that key. The declared return type is Object, so callers must cast.
   */
  public static Object getClientCallbackMessenger(Intent intent) {
    return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
  }

  /**
   * The returned PackageInfo is discarded, so the call only checks presence: it returns normally
   * when the fixed package is installed and throws NameNotFoundException otherwise.
   */
  public static void requireVendingPackage(
      PackageManager manager, PackageManager.PackageInfoFlags flags)
      throws PackageManager.NameNotFoundException {
    manager.getPackageInfo("com.android.vending", flags);
  }

  /**
   * The same presence check, for any package name passed in.
   */
  public static void requirePackage(
      PackageManager manager, String packageName, PackageManager.PackageInfoFlags flags)
      throws PackageManager.NameNotFoundException {
    manager.getPackageInfo(packageName, flags);
  }

  /**
   * Blocks the calling thread, with no timeout, until the fence signals.
   */
  public static void awaitFenceForever(SyncFence fence) {
    fence.awaitForever();
  }

  public static void setMaxImagesSix(ImageReader.Builder builder) {
    builder.setMaxImages(6);
  }

  public static void disableHandwriting(View view) {
    view.setAutoHandwritingEnabled(false);
  }

  public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(128L); // GET_META_DATA
  }

  public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
    return PackageManager.PackageInfoFlags.of(4096L); // GET_PERMISSIONS
  }

  public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
    return PackageManager.ResolveInfoFlags.of(65536L); // MATCH_DEFAULT_ONLY
  }

  public static PackageManager.ResolveInfoFlags getResolveInfoFlagsMatchAll() {
    return PackageManager.ResolveInfoFlags.of(131072L); // MATCH_ALL
  }

  public static void noop() {}

  /**
   * A flags value of zero requests only the default PackageInfo fields; the ResolveInfo factory
   * below does the same for intent resolution.
   */
  public static PackageManager.PackageInfoFlags getPackageInfoFlagsNone() {
    return PackageManager.PackageInfoFlags.of(0L);
  }

  public static PackageManager.ResolveInfoFlags getResolveInfoFlagsNone() {
    return PackageManager.ResolveInfoFlags.of(0L);
  }
}

/*
 * Loads a GIF file into an image view in two steps. run decodes the file on whatever thread runs
 * the task, then posts a second step to the main handler that sets the drawable and starts any
 * animation. The view is touched only in that posted step, and only when decoding succeeded.
 */
package app.inapp4;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import app.payload.ImageSpec;
import java.io.File;
import logging.GlobalLogger;
import sdk.SdkInstance;
import threading.MainHandlerHolder;

/** Decodes an in-app GIF in the background, then sets it on its view and starts it (main thread). */
public final class GifLoadTask implements Runnable {
    public final SdkInstance sdkInstance;
    public final Context context;
    public final ImageView imageView;
    public final File gifFile;
    public final ImageSpec imageSpec;
    public final float density;

    public GifLoadTask(SdkInstance sdkInstance, Context context, ImageView imageView, File gifFile, ImageSpec imageSpec, float density) {
        this.sdkInstance = sdkInstance;
        this.context = context;
        this.imageView = imageView;
        this.gifFile = gifFile;
        this.imageSpec = imageSpec;
        this.density = density;
    }

    @Override
    public void run() {
        try {
            // Any decode failure throws here, so nothing is posted and the catch below logs it.
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(gifFile));
            MainHandlerHolder.handler.post(() -> {
                imageView.setImageDrawable(drawable);
                // Only an animated drawable is started; a drawable that is not Animatable is just
                // set as is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            });
        } catch (Throwable t) {
            // Every failure, including a bad file, ends here as an error-level log entry (level
            // 1), with the Throwable attached.
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "InApp_8.8.1_Utils loadGif() : ", 4);
        }
    }
}

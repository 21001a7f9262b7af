/*
 * Sets a bitmap on an image view, rounding its corners when the image spec asks for a border
 * radius. The source is either a ready Bitmap or a File that run decodes first. The radius in
 * pixels is the spec's dp value times the screen density. Any failure is logged rather than
 * thrown, and the view is left unchanged.
 */
package app.inapp4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;
import app.payload.ImageSpec;
import java.io.File;
import logging.GlobalLogger;
import sdk.SdkInstance;

/**
 * Sets an in-app image on its view (run on the main thread): a Bitmap, or a File decoded to one,
 * with the spec's border radius (dp, times density) rounding its corners.
 */
public final class ImageLoadTask implements Runnable {
    public final float density;
    public final ImageSpec imageSpec;
    public final Context context;
    public final ImageView imageView;
    public final Object src;
    public final SdkInstance sdkInstance;
    public final boolean isGif;

    public ImageLoadTask(float density, ImageSpec imageSpec, Context context, ImageView imageView, Object src, SdkInstance sdkInstance, boolean isGif) {
        this.density = density;
        this.imageSpec = imageSpec;
        this.context = context;
        this.imageView = imageView;
        this.src = src;
        this.sdkInstance = sdkInstance;
        this.isGif = isGif;
    }

    @Override
    public void run() {
        try {
            // A src that is neither a Bitmap nor a File fails the cast and reaches the catch, as
            // does a missing file path.
            Bitmap bitmap = src instanceof Bitmap ? (Bitmap) src : BitmapFactory.decodeFile(((File) src).getAbsolutePath());
            // decodeFile returns null for an unreadable or non-image file; throwing sends that
            // case to the same log entry as other failures.
            if (bitmap == null) {
                throw new IllegalArgumentException("image cannot be decoded: " + src);
            }
            // A null spec means no rounding. Otherwise, for example, borderRadius 8 at density 2.5
            // gives a radius of 20 px; a radius of 0 or less sets the original bitmap.
            float radius = imageSpec == null ? 0f : (float) imageSpec.borderRadius * density;
            imageView.setImageBitmap(radius > 0f ? roundCorners(bitmap, radius) : bitmap);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "InApp_8.8.1_Utils loadImage() : ", 4);
        }
    }

    /**
     * Draws the source through a clamped bitmap shader into a rounded rectangle the size of the
     * bitmap, on a new ARGB_8888 bitmap. Pixels outside the rounded corners stay transparent, and
     * the source bitmap is left unchanged.
     */
    static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }
}

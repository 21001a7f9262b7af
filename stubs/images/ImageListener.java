// Stand-in for media3: told when an image output decodes a bitmap.
package images;

import android.graphics.Bitmap;

import imagesource.ImageSource;

public interface ImageListener {
    void onBitmapDecoded(Bitmap bitmap, ImageSource source);
}

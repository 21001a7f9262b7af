// Stand-in for media3: told when an image output decodes a bitmap, and when it starts and stops.
package images;

import android.graphics.Bitmap;

import imagesource.ImageSource;

public interface ImageListener {
    void onBitmapDecoded(Bitmap bitmap, ImageSource source);

    void onStart();

    void onStop();
}

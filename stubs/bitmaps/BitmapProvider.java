package bitmaps;

import android.graphics.Bitmap;

/** Stand-in for Glide's bitmap pool: where bitmaps are made and given back. */
public interface BitmapProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}

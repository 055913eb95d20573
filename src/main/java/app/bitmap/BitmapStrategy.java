/*
 * Contract for a bitmap pool: store, fetch by size and config, evict, describe and measure
 * bitmaps.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    Bitmap get(int n, int n2, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();

    String describe(Bitmap bitmap);

    String describe(int n, int n2, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}

/*
 * Checks that AttributeStrategy matches pooled bitmaps by exact width, height and config. It also
 * checks the reported byte size and that groups are evicted least recently used first.
 */
package app.bitmap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributeStrategyTest {
    @Test
    public void poolsBySizeAndConfigAndEvictsLeastRecentlyUsed() {
        AttributeStrategy strategy = new AttributeStrategy();
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap big = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        strategy.put(small);
        strategy.put(big);
        // Same size but a different config finds nothing, so the config is part of the lookup key.
        assertNull(strategy.get(10, 10, Bitmap.Config.RGB_565));
        assertSame(small, strategy.get(10, 10, Bitmap.Config.ARGB_8888));
        // 10 x 10 pixels at 4 bytes each for ARGB_8888 gives 400.
        assertEquals(400, strategy.getSize(small));
        strategy.put(small);
        // the 10x10 group was just used, so the 20x20 one goes first
        assertSame(big, strategy.removeLast());
        assertSame(small, strategy.removeLast());
        // Once both bitmaps are taken the pool is empty and removeLast returns null.
        assertNull(strategy.removeLast());
        assertEquals("[20x20], ARGB_8888", strategy.describe(big));
    }
}

/*
 * Builds a cubic ease curve from (0,0) to (1,1) and checks three things about
 * PathEaseInterpolator: the ends are exact, outputs never decrease, and all values stay within [0,
 * 1].
 */
package app.interpolator;

import static org.junit.Assert.*;

import android.graphics.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives Path real geometry under Robolectric, which the interpolator needs to
 * sample the curve.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathEaseInterpolatorTest {
    @Test
    public void easePathRunsFromZeroToOneMonotonically() {
        Path path = new Path();
        path.moveTo(0f, 0f);
        // At curve parameter 0.5 the point is x 0.35, y 0.5, so the curve is already at half
        // height before x reaches 0.5; that is why the value at 0.5 must exceed 0.5.
        path.cubicTo(0.4f, 0f, 0.2f, 1f, 1f, 1f);
        PathEaseInterpolator interpolator = new PathEaseInterpolator(path);
        assertEquals(0f, interpolator.getInterpolation(0f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
        float last = 0f;
        // Sampling 99 interior points catches any dip or overshoot between the two exact ends.
        for (int i = 1; i < 100; i++) {
            float y = interpolator.getInterpolation(i / 100f);
            assertTrue(y >= last && y <= 1f);
            last = y;
        }
        assertTrue(interpolator.getInterpolation(0.5f) > 0.5f);
    }
}

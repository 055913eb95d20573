/*
 * Checks three Material helpers under Robolectric. ElevationOverlayProvider is expected to leave
 * the surface colour unchanged at zero elevation, tint it above zero while keeping its alpha, pass
 * other colours through, and change nothing on a light theme. ThemeOverlayHelper is expected to
 * wrap a context in the overlay named by materialThemeOverlay only once, and to return the context
 * itself when no overlay is given. ChipOutlineProvider is expected to copy the chip drawable's
 * outline for two different bounds.
 */
package ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import theme.ThemeOverlayHelper;
import ui.chip.ChipOutlineProvider;
import ui.elevation.ElevationOverlayProvider;

@RunWith(RobolectricTestRunner.class)
public class MaterialHelpersTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void elevationOverlayCompositesSurfaceAboveZero() {
        // Theme_MaterialComponents is the dark base theme, where the test expects the overlay to
        // be enabled.
        Context dark = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        int surface = MaterialColors.getColor(dark, R.attr.colorSurface, 0);
        assertTrue(provider.enabled);
        assertEquals(surface, provider.compositeOverlay(surface, 0f));
        // 8 dp of elevation given in pixels, scaled by the provider's density.
        int raised = provider.compositeOverlay(surface, 8 * provider.density);
        assertNotEquals(surface, raised);
        assertEquals(Color.alpha(surface), Color.alpha(raised));
        // Red is not the theme's colorSurface, so it is expected back unchanged even at 8 dp.
        assertEquals(Color.RED, provider.compositeOverlay(Color.RED, 8 * provider.density));
        Context light = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light);
        int lightSurface = MaterialColors.getColor(light, R.attr.colorSurface, 0);
        // On the light theme the surface colour is expected back unchanged at 8.
        assertEquals(lightSurface, new ElevationOverlayProvider(light).compositeOverlay(lightSurface, 8f));
    }

    @Test
    public void themeOverlayWrapsContextOnce() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        // Zero defStyleAttr and defStyleRes, so the overlay comes only from the attribute set.
        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(app, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping an already wrapped context returns the same instance, so overlays do not stack.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
        // An attribute set without materialThemeOverlay returns the application context itself.
        assertSame(app, ThemeOverlayHelper.wrapWithThemeOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void chipOutlineFollowsItsDrawable() {
        Chip chip = new Chip(new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light));
        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        // Two sizes check that the outline follows the drawable's current bounds, not the first
        // ones it saw.
        for (Rect bounds : new Rect[]{new Rect(0, 0, 100, 40), new Rect(0, 0, 60, 30)}) {
            chip.getChipDrawable().setBounds(bounds);
            Outline expected = new Outline(), outline = new Outline();
            chip.getChipDrawable().getOutline(expected);
            provider.getOutline(chip, outline);
            Rect rect = new Rect();
            // getRect succeeds only for a rect or rounded-rect outline, so this also checks the
            // outline's shape.
            assertTrue(outline.getRect(rect));
            assertEquals(bounds, rect);
            // A delta of 0 demands the exact radius the drawable reports.
            assertEquals(expected.getRadius(), outline.getRadius(), 0f);
        }
    }
}
